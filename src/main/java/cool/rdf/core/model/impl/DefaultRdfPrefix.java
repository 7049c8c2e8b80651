package cool.rdf.core.model.impl;

import cool.rdf.core.model.RdfPrefix;

/**
 * <p>Default implementation of the {@link RdfPrefix} interface.</p>
 */
public record DefaultRdfPrefix(String prefix, String uri) implements RdfPrefix {}
