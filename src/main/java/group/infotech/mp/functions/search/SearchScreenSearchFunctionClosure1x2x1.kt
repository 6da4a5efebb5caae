package group.infotech.mp.functions.search

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SearchScreenSearchFunctionClosure1x2x1(

    receiver: Any?

) : FunctionReferenceImpl(
    /* arity = */ 1,
    /* receiver = */ receiver,
    /* owner = */ SearchScreenManager::class.java,
    /* name = */ "searchScreenComplete",
    /* signature = */ "searchScreenComplete(Ljava/lang/Object;)V",
    /* flags = */ 0,
), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) = with(receiver as SearchScreenManager) {
        searchScreenComplete(p1)
    }


}
