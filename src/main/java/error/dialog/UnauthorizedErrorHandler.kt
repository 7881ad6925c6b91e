package error.dialog

/** Alias of dialog.LogoutDialogHandler, looked up from Koin on a 401. */
typealias UnauthorizedErrorHandler = dialog.LogoutDialogHandler
