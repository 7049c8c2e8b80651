/*
 * Prints a prefix binding as its prefix and URI. Then it builds download settings, derives a copy
 * with a longer timeout and prints that copy's settings as name-value pairs.
 */
import cool.rdf.core.model.RdfPrefix;
import cool.rdf.core.model.impl.DefaultRdfPrefix;
import cool.rdf.core.util.HttpDownload;
import cool.rdf.core.util.HttpDownloadConfigBuilder;
import java.net.http.HttpClient.Redirect;
import java.net.http.HttpClient.Version;
import java.time.Duration;

public class Example {
  public static void main(String[] args) {
    RdfPrefix foaf = new DefaultRdfPrefix("foaf", "http://xmlns.com/foaf/0.1/");
    System.out.println(foaf.prefix() + ": <" + foaf.uri() + ">");

    HttpDownload.Config config = HttpDownloadConfigBuilder.builder()
        .httpVersion(Version.HTTP_2)
        .redirectPolicy(Redirect.NORMAL)
        .timeout(Duration.ofSeconds(10))
        .build();
    // The built config keeps its ten-second timeout. Only the copy gets one minute, and its other
    // settings carry over.
    HttpDownload.Config longer = HttpDownloadConfigBuilder.from(config).withTimeout(Duration.ofMinutes(1));
    HttpDownloadConfigBuilder.stream(longer).forEach(e -> System.out.println(e.getKey() + " = " + e.getValue()));
  }
}
