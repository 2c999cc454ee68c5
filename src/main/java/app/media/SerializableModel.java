package app.media;

/**
 * Concrete subclass of SerializableBase with no members of its own.
 */
public class SerializableModel extends SerializableBase {

}
