/*
 * Abstract base that stores a mutable name given to the constructor.
 */
package app.json;

public abstract class NamedValue {
    public String name;

    public NamedValue(String name) {
        this.name = name;
    }
}
