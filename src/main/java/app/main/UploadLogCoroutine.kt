/*
 * Sends the parameters to the local source's uploadLog; sendErrorInfo runs that call through the
 * repository's executeHttp.
 */
package app.main

suspend fun uploadLog(repository: VpnRepository, params: Map<String, Any?>) =
    repository.localSource.value.uploadLog(params)

/** Uploads an error report. */
suspend fun VpnRepository.sendErrorInfo(params: Map<String, Any?>) = executeHttp { uploadLog(this, params) }
