/*
 * Holds no fields or methods; it serves only as a distinct type.
 */
package app.state;

public class EmptyHolder {

}
