package common.sdk.client;

/**
 * Stand-in for the camera SDK's device client: the blocking calls to cameras (login, commands,
 * device info, LAN search). The app keeps one in Fara419MyApplication.sdkConfig.
 */
public class DeviceClient {
}
