package group.infotech.mp.login.ui

/** Trims whitespace from a single clipboard part. */
internal object LoginScreenApplyCredentialsFromClipboardClipboardPartsClosure : (String) -> String {
    override fun invoke(part: String) = part.trim()
}
