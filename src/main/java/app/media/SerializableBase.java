package app.media;

import java.io.Serializable;

/**
 * Empty base that makes subclasses Serializable. It declares no fields.
 */
public abstract class SerializableBase implements Serializable {

}
