package cool.rdf.core.model;

/**
 * <p>A prefix binding: a short prefix and the namespace URI that it stands for.</p>
 */
public interface RdfPrefix {

  /**
   * <p>The short prefix, such as {@code foaf}.</p>
   */
  String prefix();

  /**
   * <p>The namespace URI that the prefix stands for.</p>
   */
  String uri();
}
