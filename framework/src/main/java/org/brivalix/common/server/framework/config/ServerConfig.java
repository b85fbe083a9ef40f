package org.brivalix.common.server.framework.config;

import java.util.List;

import org.brivalix.common.server.framework.immutables.JavaBeanStyle;
import org.immutables.value.Value;

/**
 * The {@code server} section of the configuration. Defaults are in the framework's reference.conf.
 */
@Value.Immutable
@Value.Modifiable
@JavaBeanStyle
public interface ServerConfig {

  /** The port the server listens on. */
  int getPort();

  /** Serve HTTPS with a self-signed certificate generated at start. */
  boolean isGenerateSelfSignedCertificate();

  /** Do not ask clients for a certificate. */
  boolean isDisableClientCertificateVerification();

  /** Clients of this server do not check the certificates of the servers they call. */
  boolean isDisableServerCertificateVerification();

  /** PEM file of the server's certificate; no TLS when empty. */
  String getTlsCertificatePath();

  /** PEM file of the server's private key. */
  String getTlsPrivateKeyPath();

  /** PEM file of the certificate clients present. */
  String getClientTlsCertificatePath();

  /** PEM file of the private key clients present. */
  String getClientTlsPrivateKeyPath();

  /** PEM file of the certificate authority trusted for client and server certificates. */
  String getCaCertificatePath();

  /** PEM file of a further certificate authority to trust. */
  String getAdditionalCaCertificatePath();

  /** The path under which gRPC services are served. */
  String getGrpcPath();

  /** Do not serve gRPC reflection. */
  boolean isDisableGrpcServiceDiscovery();

  /** Do not serve the documentation service. */
  boolean isDisableDocService();

  /** File of the client certificate common names allowed to call gRPC services. */
  String getRpcAclsPath();

  /** Do not check client certificate common names on gRPC calls. */
  boolean isDisableSslAuthorization();

  /** Require a valid Identity-Aware Proxy JWT on every request. */
  boolean isEnableIapAuthorization();

  /** CIDR rules of the peers that are served; all peers when empty. */
  List<String> getIpFilterRules();

  /** Serve only peers in private address ranges. */
  boolean getIpFilterInternalOnly();

  /** Wait for in-flight requests before stopping. */
  boolean getEnableGracefulShutdown();

  /** Do not use EDNS in the DNS resolver of clients. */
  boolean getDisableEdns();
}
