package app.main

/**
 * The result or exception of connectServer goes straight to the caller.
 */
suspend fun autoConnect(repo: VpnRepository, location: Int) =
    repo.localSource.value.connectServer(location)

/** The node to connect to; id 0 lets the backend choose. */
suspend fun VpnRepository.getVpnInfo(id: Int) = executeHttp { autoConnect(this, id) }
