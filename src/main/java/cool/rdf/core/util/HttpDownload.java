package cool.rdf.core.util;

import java.net.Authenticator;
import java.net.http.HttpClient.Redirect;
import java.net.http.HttpClient.Version;
import java.time.Duration;
import java.util.Optional;

/**
 * <p>HTTP download, with the settings that it runs with.</p>
 */
public class HttpDownload {

  /**
   * <p>Settings of an HTTP download: HTTP version, redirect policy, timeout and optional authenticator.</p>
   */
  public record Config(
      Version httpVersion,
      Redirect redirectPolicy,
      Duration timeout,
      Optional<Authenticator> authenticator) {}
}
