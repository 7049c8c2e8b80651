/*
 * Assembles HttpDownload.Config values, either through a mutable builder or by replacing one field
 * at a time through the With interface. A builder starts from builder() or is seeded from an
 * existing Config via builder(Config) or With.with(). Chained setters then reassign fields, and
 * build() passes the four current values to the Config constructor. from(Config) wraps a Config as
 * a With view, so its withX methods return a new Config that differs in a single field.
 * stream(Config) exposes the same four fields as name/value entries in declaration order.
 */
package cool.rdf.core.util;

import java.net.Authenticator;
import java.net.http.HttpClient.Redirect;
import java.net.http.HttpClient.Version;
import java.time.Duration;
import java.util.AbstractMap;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class HttpDownloadConfigBuilder {
  private Version httpVersion;
  private Redirect redirectPolicy;
  private Duration timeout;
  /**
   * Only this field has a default; on a builder from builder(), the version, redirect policy and
   * timeout stay null until set, and build() passes those nulls on unchanged.
   */
  private Optional<Authenticator> authenticator = Optional.empty();

  // contracts: =====================================================================================
  public static interface With {

    Version httpVersion();
    Redirect redirectPolicy();
    Duration timeout();
    Optional<Authenticator> authenticator();

    /**
     * Copies the view's four current values into a fresh builder; setters on that builder reassign
     * its own fields only, leaving the source behind the view untouched.
     */
    public default HttpDownloadConfigBuilder with() {
      return new HttpDownloadConfigBuilder(
          httpVersion(),
          redirectPolicy(),
          timeout(),
          authenticator());
    }

    /**
     * Seeds a builder, lets the consumer change it, then builds; for example from(config).with(b
     * -> b.timeout(Duration.ofSeconds(5))) yields a Config equal to config except for the timeout.
     */
    public default HttpDownload.Config with(Consumer<HttpDownloadConfigBuilder> consumer) {
      var builder = with();
      consumer.accept(builder);
      return builder.build();
    }
    
    /**
     * Skips the builder entirely: the argument fills one slot and the view's getters fill the
     * other three, in the constructor's order.
     */
    public default HttpDownload.Config withHttpVersion(Version httpVersion) {
      return new HttpDownload.Config(
          httpVersion,
          redirectPolicy(),
          timeout(),
          authenticator());
    }
    
    public default HttpDownload.Config withRedirectPolicy(Redirect redirectPolicy) {
      return new HttpDownload.Config(
          httpVersion(),
          redirectPolicy,
          timeout(),
          authenticator());
    }
    
    public default HttpDownload.Config withTimeout(Duration timeout) {
      return new HttpDownload.Config(
          httpVersion(),
          redirectPolicy(),
          timeout,
          authenticator());
    }
    
    public default HttpDownload.Config withAuthenticator(Optional<Authenticator> authenticator) {
      return new HttpDownload.Config(
          httpVersion(),
          redirectPolicy(),
          timeout(),
          authenticator);
    }

  }

  // creation: ======================================================================================
  public static HttpDownload.Config Config(
      Version httpVersion,
      Redirect redirectPolicy,
      Duration timeout,
      Optional<Authenticator> authenticator) {
    // Passes the four values straight to the Config constructor with no checks or defaults.
    return new HttpDownload.Config(httpVersion, redirectPolicy, timeout, authenticator);
  }

  // starting points: ===============================================================================
  private HttpDownloadConfigBuilder() {}

  /**
   * Used by builder(Config) and With.with() to seed all four fields at once.
   */
  private HttpDownloadConfigBuilder(
      Version httpVersion,
      Redirect redirectPolicy,
      Duration timeout,
      Optional<Authenticator> authenticator) {
    this.httpVersion = httpVersion;
    this.redirectPolicy = redirectPolicy;
    this.timeout = timeout;
    this.authenticator = authenticator;
  }

  public static HttpDownloadConfigBuilder builder() {
    return new HttpDownloadConfigBuilder();
  }

  public static HttpDownloadConfigBuilder builder(HttpDownload.Config from) {
    return new HttpDownloadConfigBuilder(
        from.httpVersion(),
        from.redirectPolicy(),
        from.timeout(),
        from.authenticator());
  }

  // conversions: ===================================================================================
  public static With from(HttpDownload.Config from) {
    // Each getter delegates to the wrapped Config on every call rather than storing copies of its
    // values.
    return new With() {
      @Override public Version httpVersion() {
        return from.httpVersion();
      }
      @Override public Redirect redirectPolicy() {
        return from.redirectPolicy();
      }
      @Override public Duration timeout() {
        return from.timeout();
      }
      @Override public Optional<Authenticator> authenticator() {
        return from.authenticator();
      }
    };
  }

  /**
   * The authenticator entry holds the Optional itself, not the Authenticator inside it.
   */
  public static Stream<Entry<String, Object>> stream(HttpDownload.Config config) {
    return Stream.of(
        new AbstractMap.SimpleImmutableEntry<String, Object>("httpVersion", config.httpVersion()), 
        new AbstractMap.SimpleImmutableEntry<String, Object>("redirectPolicy", config.redirectPolicy()), 
        new AbstractMap.SimpleImmutableEntry<String, Object>("timeout", config.timeout()), 
        new AbstractMap.SimpleImmutableEntry<String, Object>("authenticator", config.authenticator()));
  }

  // end point: =====================================================================================
  public HttpDownload.Config build() {
    // May be called repeatedly; each call creates a new Config from the fields as they are at that
    // moment.
    return new HttpDownload.Config(httpVersion, redirectPolicy, timeout, authenticator);
  }

  // utilities: =====================================================================================
  @Override
  public String toString() {
    return "HttpDownloadConfigBuilder[" +
      "httpVersion=" + httpVersion + ", " + 
      "redirectPolicy=" + redirectPolicy + ", " + 
      "timeout=" + timeout + ", " + 
      "authenticator=" + authenticator + "]";
  }

  @Override
  public int hashCode() {
    // Because the builder is mutable, this hash changes whenever a setter runs, so a builder
    // should not be mutated while it is a key in a hash-based collection.
    return Objects.hash(httpVersion, redirectPolicy, timeout, authenticator);
  }

  @Override
  public boolean equals(Object o) {
    // Two builders are equal when all four fields match by value, regardless of how each builder
    // was started.
    return this == o || o instanceof HttpDownloadConfigBuilder other && (
      Objects.equals(this.httpVersion, other.httpVersion) &&
      Objects.equals(this.redirectPolicy, other.redirectPolicy) &&
      Objects.equals(this.timeout, other.timeout) &&
      Objects.equals(this.authenticator, other.authenticator));
  }

  // accessors: =====================================================================================
  public HttpDownloadConfigBuilder httpVersion(Version httpVersion) {
    // Assigns without validation and returns this so setters can be chained before build().
    this.httpVersion = httpVersion;
    return this;
  }

  public Version httpVersion() {
    return httpVersion;
  }

  public HttpDownloadConfigBuilder redirectPolicy(Redirect redirectPolicy) {
    this.redirectPolicy = redirectPolicy;
    return this;
  }

  public Redirect redirectPolicy() {
    return redirectPolicy;
  }

  public HttpDownloadConfigBuilder timeout(Duration timeout) {
    this.timeout = timeout;
    return this;
  }

  public Duration timeout() {
    return timeout;
  }

  /**
   * Takes the Optional as given; passing null replaces the empty default with null.
   */
  public HttpDownloadConfigBuilder authenticator(Optional<Authenticator> authenticator) {
    this.authenticator = authenticator;
    return this;
  }

  public Optional<Authenticator> authenticator() {
    return authenticator;
  }

}
