package app.request;

/**
 * AcMultiAlarmSettings declares a field of this type but never assigns or uses it; the class has
 * no members because nothing in the app asks anything of it.
 */
public class RequestHelper {
}
