package app.main

/**
 * The result or exception of connectServer goes straight to the caller.
 */
suspend fun autoConnect(repo: VpnRepository, location: Int) =
    repo.localSource.value.connectServer(location)
