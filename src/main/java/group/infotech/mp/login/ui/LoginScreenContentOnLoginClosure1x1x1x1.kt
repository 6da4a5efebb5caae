package group.infotech.mp.login.ui

import android.net.Uri

import kotlin.jvm.internal.FunctionReferenceImpl

class LoginScreenContentOnLoginClosure1x1x1x1(receiver: Any) :
    FunctionReferenceImpl(2, receiver, LoginUriLauncher::class.java, "launch", "launch(Landroid/net/Uri;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    suspend (Uri) -> Any? {
    override suspend fun invoke(p1: Uri): Any? =
        (receiver as LoginUriLauncher).launch(p1)
}
