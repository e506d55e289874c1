package camera.listener;

/**
 * An obfuscated name kept only because Fara419PlayBackActivity declares a "presenter" field of
 * this type; the field is never assigned or used, so the class has no members.
 */
public class w {
}
