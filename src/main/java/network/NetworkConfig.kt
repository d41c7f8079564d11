package network

/**
 * Network settings object that LogUtil holds in its delegate field. Nothing reads any member of
 * it, so it carries none.
 */
class NetworkConfig
