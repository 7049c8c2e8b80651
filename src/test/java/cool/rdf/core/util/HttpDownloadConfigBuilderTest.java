/*
 * Tests the download-settings builder against a reference record made with the static factory. It
 * covers building from set values, copying a record with some values changed, builder equality and
 * text form, and listing settings as ordered name-value entries.
 */
package cool.rdf.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.net.Authenticator;
import java.net.http.HttpClient.Redirect;
import java.net.http.HttpClient.Version;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import org.junit.jupiter.api.Test;

class HttpDownloadConfigBuilderTest {
  /**
   * A single instance is reused in every expected value, so equality on this field holds by
   * reference.
   */
  private final Optional<Authenticator> auth = Optional.of(new Authenticator() {});
  private final HttpDownload.Config config =
      HttpDownloadConfigBuilder.Config(Version.HTTP_2, Redirect.NORMAL, Duration.ofSeconds(5), auth);

  @Test
  void builderGivesTheConfigOfItsSettings() {
    HttpDownload.Config built = HttpDownloadConfigBuilder.builder()
        .httpVersion(Version.HTTP_2)
        .redirectPolicy(Redirect.NORMAL)
        .timeout(Duration.ofSeconds(5))
        .authenticator(auth)
        .build();
    assertEquals(config, built);
    // A builder given no authenticator yields an empty Optional rather than null.
    assertEquals(Optional.empty(), HttpDownloadConfigBuilder.builder().build().authenticator());
  }

  @Test
  void changedCopyChangesOnlyWhatItIsGiven() {
    HttpDownload.Config longer = HttpDownloadConfigBuilder.from(config).withTimeout(Duration.ofMinutes(1));
    assertEquals(HttpDownloadConfigBuilder.Config(Version.HTTP_2, Redirect.NORMAL, Duration.ofMinutes(1), auth), longer);
    // Deriving the copy leaves the source record's five-second timeout intact.
    assertEquals(Duration.ofSeconds(5), config.timeout());
    assertEquals(HttpDownloadConfigBuilder.Config(Version.HTTP_1_1, Redirect.NEVER, Duration.ofSeconds(5), Optional.empty()),
        HttpDownloadConfigBuilder.from(config).with(b -> b.httpVersion(Version.HTTP_1_1).redirectPolicy(Redirect.NEVER).authenticator(Optional.empty())));
    // Seeding a builder from a record and building at once gives back an equal record.
    assertEquals(config, HttpDownloadConfigBuilder.builder(config).build());
  }

  @Test
  void buildersOfTheSameSettingsAreEqual() {
    HttpDownloadConfigBuilder copy = HttpDownloadConfigBuilder.from(config).with();
    assertEquals(HttpDownloadConfigBuilder.builder(config), copy);
    assertEquals(HttpDownloadConfigBuilder.builder(config).hashCode(), copy.hashCode());
    // This call changes the copy builder itself, which is why the text checked next shows PT0S.
    assertNotEquals(HttpDownloadConfigBuilder.builder(config), copy.timeout(Duration.ZERO));
    assertEquals("HttpDownloadConfigBuilder[httpVersion=HTTP_2, redirectPolicy=NORMAL, timeout=PT0S, authenticator=" + auth + "]",
        copy.toString());
  }

  @Test
  void streamListsTheSettingsInOrder() {
    // Entries come in record component order: version, redirect policy, timeout, then
    // authenticator.
    assertEquals(
        List.of(Map.entry("httpVersion", Version.HTTP_2), Map.entry("redirectPolicy", Redirect.NORMAL),
            Map.entry("timeout", Duration.ofSeconds(5)), Map.entry("authenticator", auth)),
        HttpDownloadConfigBuilder.stream(config).toList());
  }
}
