/*
 * Completion handler that only logs a trace message when a job finishes and ignores the throwable.
 */
package group.infotech.android.location

class LocationServiceImplRegisterClosure1x1(
    private val impl: LocationServiceImpl
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) =
        impl.log.trace("job completed")

}
