package app.media;

import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;

/**
 * The banner's image loader base: Serializable, with no fields of its own.
 */
public abstract class SerializableBase extends ImageLoader implements Serializable {

}
