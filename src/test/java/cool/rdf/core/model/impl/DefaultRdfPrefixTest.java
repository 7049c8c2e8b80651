/*
 * Checks that a prefix binding returns its two parts, and that equality needs both the prefix and
 * the URI to match.
 */
package cool.rdf.core.model.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import cool.rdf.core.model.RdfPrefix;
import org.junit.jupiter.api.Test;

class DefaultRdfPrefixTest {

  @Test
  void bindingsWithTheSamePrefixAndUriAreEqual() {
    RdfPrefix foaf = new DefaultRdfPrefix("foaf", "http://xmlns.com/foaf/0.1/");
    assertEquals("foaf", foaf.prefix());
    assertEquals("http://xmlns.com/foaf/0.1/", foaf.uri());
    assertEquals(new DefaultRdfPrefix("foaf", "http://xmlns.com/foaf/0.1/"), foaf);
    // A differing URI alone breaks equality, as does a differing prefix alone on the next line.
    assertNotEquals(new DefaultRdfPrefix("foaf", "http://example.org/"), foaf);
    assertNotEquals(new DefaultRdfPrefix("dc", "http://xmlns.com/foaf/0.1/"), foaf);
  }
}
