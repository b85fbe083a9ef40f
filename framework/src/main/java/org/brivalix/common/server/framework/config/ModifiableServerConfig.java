package org.brivalix.common.server.framework.config;

import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Mutable implementation of {@link ServerConfig}.
 * <p>
 * Use {@link #toImmutable()} to create an immutable copy once all required attributes are set.
 */
@ParametersAreNonnullByDefault
@Generated(from = "ServerConfig", generator = "Modifiables")
@NotThreadSafe
public class ModifiableServerConfig
    implements ServerConfig {
  /**
   * Creates a modifiable instance with all required attributes unset.
   */
  public ModifiableServerConfig() {}

  private static final long INIT_BIT_PORT = 0x1L;
  private static final long INIT_BIT_GENERATE_SELF_SIGNED_CERTIFICATE = 0x2L;
  private static final long INIT_BIT_DISABLE_CLIENT_CERTIFICATE_VERIFICATION = 0x4L;
  private static final long INIT_BIT_DISABLE_SERVER_CERTIFICATE_VERIFICATION = 0x8L;
  private static final long INIT_BIT_TLS_CERTIFICATE_PATH = 0x10L;
  private static final long INIT_BIT_TLS_PRIVATE_KEY_PATH = 0x20L;
  private static final long INIT_BIT_CLIENT_TLS_CERTIFICATE_PATH = 0x40L;
  private static final long INIT_BIT_CLIENT_TLS_PRIVATE_KEY_PATH = 0x80L;
  private static final long INIT_BIT_CA_CERTIFICATE_PATH = 0x100L;
  private static final long INIT_BIT_ADDITIONAL_CA_CERTIFICATE_PATH = 0x200L;
  private static final long INIT_BIT_GRPC_PATH = 0x400L;
  private static final long INIT_BIT_DISABLE_GRPC_SERVICE_DISCOVERY = 0x800L;
  private static final long INIT_BIT_DISABLE_DOC_SERVICE = 0x1000L;
  private static final long INIT_BIT_RPC_ACLS_PATH = 0x2000L;
  private static final long INIT_BIT_DISABLE_SSL_AUTHORIZATION = 0x4000L;
  private static final long INIT_BIT_ENABLE_IAP_AUTHORIZATION = 0x8000L;
  private static final long INIT_BIT_IP_FILTER_INTERNAL_ONLY = 0x10000L;
  private static final long INIT_BIT_ENABLE_GRACEFUL_SHUTDOWN = 0x20000L;
  private static final long INIT_BIT_DISABLE_EDNS = 0x40000L;
  private long initBits = 0x7ffffL;

  private int port;
  private boolean generateSelfSignedCertificate;
  private boolean disableClientCertificateVerification;
  private boolean disableServerCertificateVerification;
  private String tlsCertificatePath;
  private String tlsPrivateKeyPath;
  private String clientTlsCertificatePath;
  private String clientTlsPrivateKeyPath;
  private String caCertificatePath;
  private String additionalCaCertificatePath;
  private String grpcPath;
  private boolean disableGrpcServiceDiscovery;
  private boolean disableDocService;
  private String rpcAclsPath;
  private boolean disableSslAuthorization;
  private boolean enableIapAuthorization;
  private List<String> ipFilterRules = new ArrayList<String>();
  private boolean ipFilterInternalOnly;
  private boolean enableGracefulShutdown;
  private boolean disableEdns;

  /**
   * Returns the <code>port</code> attribute, see {@link ServerConfig#getPort()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setPort(int)
   */
  @Override
  public int getPort() {
    if (!portIsSet()) {
      checkRequiredAttributes();
    }
    return port;
  }

  /**
   * Returns the <code>generateSelfSignedCertificate</code> attribute, see {@link ServerConfig#isGenerateSelfSignedCertificate()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setGenerateSelfSignedCertificate(boolean)
   */
  @Override
  public boolean isGenerateSelfSignedCertificate() {
    if (!generateSelfSignedCertificateIsSet()) {
      checkRequiredAttributes();
    }
    return generateSelfSignedCertificate;
  }

  /**
   * Returns the <code>disableClientCertificateVerification</code> attribute, see {@link ServerConfig#isDisableClientCertificateVerification()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setDisableClientCertificateVerification(boolean)
   */
  @Override
  public boolean isDisableClientCertificateVerification() {
    if (!disableClientCertificateVerificationIsSet()) {
      checkRequiredAttributes();
    }
    return disableClientCertificateVerification;
  }

  /**
   * Returns the <code>disableServerCertificateVerification</code> attribute, see {@link ServerConfig#isDisableServerCertificateVerification()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setDisableServerCertificateVerification(boolean)
   */
  @Override
  public boolean isDisableServerCertificateVerification() {
    if (!disableServerCertificateVerificationIsSet()) {
      checkRequiredAttributes();
    }
    return disableServerCertificateVerification;
  }

  /**
   * Returns the <code>tlsCertificatePath</code> attribute, see {@link ServerConfig#getTlsCertificatePath()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setTlsCertificatePath(String)
   */
  @Override
  public String getTlsCertificatePath() {
    if (!tlsCertificatePathIsSet()) {
      checkRequiredAttributes();
    }
    return tlsCertificatePath;
  }

  /**
   * Returns the <code>tlsPrivateKeyPath</code> attribute, see {@link ServerConfig#getTlsPrivateKeyPath()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setTlsPrivateKeyPath(String)
   */
  @Override
  public String getTlsPrivateKeyPath() {
    if (!tlsPrivateKeyPathIsSet()) {
      checkRequiredAttributes();
    }
    return tlsPrivateKeyPath;
  }

  /**
   * Returns the <code>clientTlsCertificatePath</code> attribute, see {@link ServerConfig#getClientTlsCertificatePath()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setClientTlsCertificatePath(String)
   */
  @Override
  public String getClientTlsCertificatePath() {
    if (!clientTlsCertificatePathIsSet()) {
      checkRequiredAttributes();
    }
    return clientTlsCertificatePath;
  }

  /**
   * Returns the <code>clientTlsPrivateKeyPath</code> attribute, see {@link ServerConfig#getClientTlsPrivateKeyPath()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setClientTlsPrivateKeyPath(String)
   */
  @Override
  public String getClientTlsPrivateKeyPath() {
    if (!clientTlsPrivateKeyPathIsSet()) {
      checkRequiredAttributes();
    }
    return clientTlsPrivateKeyPath;
  }

  /**
   * Returns the <code>caCertificatePath</code> attribute, see {@link ServerConfig#getCaCertificatePath()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setCaCertificatePath(String)
   */
  @Override
  public String getCaCertificatePath() {
    if (!caCertificatePathIsSet()) {
      checkRequiredAttributes();
    }
    return caCertificatePath;
  }

  /**
   * Returns the <code>additionalCaCertificatePath</code> attribute, see {@link ServerConfig#getAdditionalCaCertificatePath()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setAdditionalCaCertificatePath(String)
   */
  @Override
  public String getAdditionalCaCertificatePath() {
    if (!additionalCaCertificatePathIsSet()) {
      checkRequiredAttributes();
    }
    return additionalCaCertificatePath;
  }

  /**
   * Returns the <code>grpcPath</code> attribute, see {@link ServerConfig#getGrpcPath()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setGrpcPath(String)
   */
  @Override
  public String getGrpcPath() {
    if (!grpcPathIsSet()) {
      checkRequiredAttributes();
    }
    return grpcPath;
  }

  /**
   * Returns the <code>disableGrpcServiceDiscovery</code> attribute, see {@link ServerConfig#isDisableGrpcServiceDiscovery()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setDisableGrpcServiceDiscovery(boolean)
   */
  @Override
  public boolean isDisableGrpcServiceDiscovery() {
    if (!disableGrpcServiceDiscoveryIsSet()) {
      checkRequiredAttributes();
    }
    return disableGrpcServiceDiscovery;
  }

  /**
   * Returns the <code>disableDocService</code> attribute, see {@link ServerConfig#isDisableDocService()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setDisableDocService(boolean)
   */
  @Override
  public boolean isDisableDocService() {
    if (!disableDocServiceIsSet()) {
      checkRequiredAttributes();
    }
    return disableDocService;
  }

  /**
   * Returns the <code>rpcAclsPath</code> attribute, see {@link ServerConfig#getRpcAclsPath()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setRpcAclsPath(String)
   */
  @Override
  public String getRpcAclsPath() {
    if (!rpcAclsPathIsSet()) {
      checkRequiredAttributes();
    }
    return rpcAclsPath;
  }

  /**
   * Returns the <code>disableSslAuthorization</code> attribute, see {@link ServerConfig#isDisableSslAuthorization()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setDisableSslAuthorization(boolean)
   */
  @Override
  public boolean isDisableSslAuthorization() {
    if (!disableSslAuthorizationIsSet()) {
      checkRequiredAttributes();
    }
    return disableSslAuthorization;
  }

  /**
   * Returns the <code>enableIapAuthorization</code> attribute, see {@link ServerConfig#isEnableIapAuthorization()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setEnableIapAuthorization(boolean)
   */
  @Override
  public boolean isEnableIapAuthorization() {
    if (!enableIapAuthorizationIsSet()) {
      checkRequiredAttributes();
    }
    return enableIapAuthorization;
  }

  /**
   * Returns the <code>ipFilterRules</code> attribute, see {@link ServerConfig#getIpFilterRules()}.
   * @return the value of property
   * @see ModifiableServerConfig#setIpFilterRules(List)
   * @see ModifiableServerConfig#addIpFilterRules(String)
   * @see ModifiableServerConfig#addIpFilterRules(String[])
   * @see ModifiableServerConfig#addAllIpFilterRules(Iterable)
   */
  @Override
  public List<String> getIpFilterRules() {
    return ipFilterRules;
  }

  /**
   * Returns the <code>ipFilterInternalOnly</code> attribute, see {@link ServerConfig#getIpFilterInternalOnly()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setIpFilterInternalOnly(boolean)
   */
  @Override
  public boolean getIpFilterInternalOnly() {
    if (!ipFilterInternalOnlyIsSet()) {
      checkRequiredAttributes();
    }
    return ipFilterInternalOnly;
  }

  /**
   * Returns the <code>enableGracefulShutdown</code> attribute, see {@link ServerConfig#getEnableGracefulShutdown()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setEnableGracefulShutdown(boolean)
   */
  @Override
  public boolean getEnableGracefulShutdown() {
    if (!enableGracefulShutdownIsSet()) {
      checkRequiredAttributes();
    }
    return enableGracefulShutdown;
  }

  /**
   * Returns the <code>disableEdns</code> attribute, see {@link ServerConfig#getDisableEdns()}.
   * @return the value of property
   * @throws java.lang.IllegalStateException if the required attribute is not set
   * @see ModifiableServerConfig#setDisableEdns(boolean)
   */
  @Override
  public boolean getDisableEdns() {
    if (!disableEdnsIsSet()) {
      checkRequiredAttributes();
    }
    return disableEdns;
  }

  /**
   * Resets all properties to uninitialised state, as if never set, and empties the list.
   */
  public void clear() {
    initBits = 0x7ffffL;
    port = 0;
    generateSelfSignedCertificate = false;
    disableClientCertificateVerification = false;
    disableServerCertificateVerification = false;
    tlsCertificatePath = null;
    tlsPrivateKeyPath = null;
    clientTlsCertificatePath = null;
    clientTlsPrivateKeyPath = null;
    caCertificatePath = null;
    additionalCaCertificatePath = null;
    grpcPath = null;
    disableGrpcServiceDiscovery = false;
    disableDocService = false;
    rpcAclsPath = null;
    disableSslAuthorization = false;
    enableIapAuthorization = false;
    ipFilterRules.clear();
    ipFilterInternalOnly = false;
    enableGracefulShutdown = false;
    disableEdns = false;
  }

  /**
   * Fills this modifiable instance with attribute values from the provided instance.
   * List elements are added to the existing ones.
   * @param instance The instance from which to copy values
   * @return this modifiable instance
   */
  public ModifiableServerConfig from(ServerConfig instance) {
    Objects.requireNonNull(instance, "instance");
    if (instance instanceof ModifiableServerConfig) {
      return from((ModifiableServerConfig) instance);
    }
    setPort(instance.getPort());
    setGenerateSelfSignedCertificate(instance.isGenerateSelfSignedCertificate());
    setDisableClientCertificateVerification(instance.isDisableClientCertificateVerification());
    setDisableServerCertificateVerification(instance.isDisableServerCertificateVerification());
    setTlsCertificatePath(instance.getTlsCertificatePath());
    setTlsPrivateKeyPath(instance.getTlsPrivateKeyPath());
    setClientTlsCertificatePath(instance.getClientTlsCertificatePath());
    setClientTlsPrivateKeyPath(instance.getClientTlsPrivateKeyPath());
    setCaCertificatePath(instance.getCaCertificatePath());
    setAdditionalCaCertificatePath(instance.getAdditionalCaCertificatePath());
    setGrpcPath(instance.getGrpcPath());
    setDisableGrpcServiceDiscovery(instance.isDisableGrpcServiceDiscovery());
    setDisableDocService(instance.isDisableDocService());
    setRpcAclsPath(instance.getRpcAclsPath());
    setDisableSslAuthorization(instance.isDisableSslAuthorization());
    setEnableIapAuthorization(instance.isEnableIapAuthorization());
    addAllIpFilterRules(instance.getIpFilterRules());
    setIpFilterInternalOnly(instance.getIpFilterInternalOnly());
    setEnableGracefulShutdown(instance.getEnableGracefulShutdown());
    setDisableEdns(instance.getDisableEdns());
    return this;
  }

  /**
   * Fills this modifiable instance with the attribute values that are set on the provided instance.
   * List elements are added to the existing ones.
   * @param instance The instance from which to copy values
   * @return this modifiable instance
   */
  public ModifiableServerConfig from(ModifiableServerConfig instance) {
    Objects.requireNonNull(instance, "instance");
    if (instance.portIsSet()) {
      setPort(instance.getPort());
    }
    if (instance.generateSelfSignedCertificateIsSet()) {
      setGenerateSelfSignedCertificate(instance.isGenerateSelfSignedCertificate());
    }
    if (instance.disableClientCertificateVerificationIsSet()) {
      setDisableClientCertificateVerification(instance.isDisableClientCertificateVerification());
    }
    if (instance.disableServerCertificateVerificationIsSet()) {
      setDisableServerCertificateVerification(instance.isDisableServerCertificateVerification());
    }
    if (instance.tlsCertificatePathIsSet()) {
      setTlsCertificatePath(instance.getTlsCertificatePath());
    }
    if (instance.tlsPrivateKeyPathIsSet()) {
      setTlsPrivateKeyPath(instance.getTlsPrivateKeyPath());
    }
    if (instance.clientTlsCertificatePathIsSet()) {
      setClientTlsCertificatePath(instance.getClientTlsCertificatePath());
    }
    if (instance.clientTlsPrivateKeyPathIsSet()) {
      setClientTlsPrivateKeyPath(instance.getClientTlsPrivateKeyPath());
    }
    if (instance.caCertificatePathIsSet()) {
      setCaCertificatePath(instance.getCaCertificatePath());
    }
    if (instance.additionalCaCertificatePathIsSet()) {
      setAdditionalCaCertificatePath(instance.getAdditionalCaCertificatePath());
    }
    if (instance.grpcPathIsSet()) {
      setGrpcPath(instance.getGrpcPath());
    }
    if (instance.disableGrpcServiceDiscoveryIsSet()) {
      setDisableGrpcServiceDiscovery(instance.isDisableGrpcServiceDiscovery());
    }
    if (instance.disableDocServiceIsSet()) {
      setDisableDocService(instance.isDisableDocService());
    }
    if (instance.rpcAclsPathIsSet()) {
      setRpcAclsPath(instance.getRpcAclsPath());
    }
    if (instance.disableSslAuthorizationIsSet()) {
      setDisableSslAuthorization(instance.isDisableSslAuthorization());
    }
    if (instance.enableIapAuthorizationIsSet()) {
      setEnableIapAuthorization(instance.isEnableIapAuthorization());
    }
    addAllIpFilterRules(instance.getIpFilterRules());
    if (instance.ipFilterInternalOnlyIsSet()) {
      setIpFilterInternalOnly(instance.getIpFilterInternalOnly());
    }
    if (instance.enableGracefulShutdownIsSet()) {
      setEnableGracefulShutdown(instance.getEnableGracefulShutdown());
    }
    if (instance.disableEdnsIsSet()) {
      setDisableEdns(instance.getDisableEdns());
    }
    return this;
  }

  /**
   * Sets the value for the {@link ServerConfig#getPort() port}.
   * @param port The value for port 
   */
  public void setPort(int port) {
    this.port = port;
    initBits &= ~INIT_BIT_PORT;
  }

  /**
   * Sets the value for the {@link ServerConfig#isGenerateSelfSignedCertificate() generateSelfSignedCertificate}.
   * @param generateSelfSignedCertificate The value for generateSelfSignedCertificate 
   */
  public void setGenerateSelfSignedCertificate(boolean generateSelfSignedCertificate) {
    this.generateSelfSignedCertificate = generateSelfSignedCertificate;
    initBits &= ~INIT_BIT_GENERATE_SELF_SIGNED_CERTIFICATE;
  }

  /**
   * Sets the value for the {@link ServerConfig#isDisableClientCertificateVerification() disableClientCertificateVerification}.
   * @param disableClientCertificateVerification The value for disableClientCertificateVerification 
   */
  public void setDisableClientCertificateVerification(boolean disableClientCertificateVerification) {
    this.disableClientCertificateVerification = disableClientCertificateVerification;
    initBits &= ~INIT_BIT_DISABLE_CLIENT_CERTIFICATE_VERIFICATION;
  }

  /**
   * Sets the value for the {@link ServerConfig#isDisableServerCertificateVerification() disableServerCertificateVerification}.
   * @param disableServerCertificateVerification The value for disableServerCertificateVerification 
   */
  public void setDisableServerCertificateVerification(boolean disableServerCertificateVerification) {
    this.disableServerCertificateVerification = disableServerCertificateVerification;
    initBits &= ~INIT_BIT_DISABLE_SERVER_CERTIFICATE_VERIFICATION;
  }

  /**
   * Sets the value for the {@link ServerConfig#getTlsCertificatePath() tlsCertificatePath}.
   * @param tlsCertificatePath The value for tlsCertificatePath 
   */
  public void setTlsCertificatePath(String tlsCertificatePath) {
    this.tlsCertificatePath = Objects.requireNonNull(tlsCertificatePath, "tlsCertificatePath");
    initBits &= ~INIT_BIT_TLS_CERTIFICATE_PATH;
  }

  /**
   * Sets the value for the {@link ServerConfig#getTlsPrivateKeyPath() tlsPrivateKeyPath}.
   * @param tlsPrivateKeyPath The value for tlsPrivateKeyPath 
   */
  public void setTlsPrivateKeyPath(String tlsPrivateKeyPath) {
    this.tlsPrivateKeyPath = Objects.requireNonNull(tlsPrivateKeyPath, "tlsPrivateKeyPath");
    initBits &= ~INIT_BIT_TLS_PRIVATE_KEY_PATH;
  }

  /**
   * Sets the value for the {@link ServerConfig#getClientTlsCertificatePath() clientTlsCertificatePath}.
   * @param clientTlsCertificatePath The value for clientTlsCertificatePath 
   */
  public void setClientTlsCertificatePath(String clientTlsCertificatePath) {
    this.clientTlsCertificatePath = Objects.requireNonNull(clientTlsCertificatePath, "clientTlsCertificatePath");
    initBits &= ~INIT_BIT_CLIENT_TLS_CERTIFICATE_PATH;
  }

  /**
   * Sets the value for the {@link ServerConfig#getClientTlsPrivateKeyPath() clientTlsPrivateKeyPath}.
   * @param clientTlsPrivateKeyPath The value for clientTlsPrivateKeyPath 
   */
  public void setClientTlsPrivateKeyPath(String clientTlsPrivateKeyPath) {
    this.clientTlsPrivateKeyPath = Objects.requireNonNull(clientTlsPrivateKeyPath, "clientTlsPrivateKeyPath");
    initBits &= ~INIT_BIT_CLIENT_TLS_PRIVATE_KEY_PATH;
  }

  /**
   * Sets the value for the {@link ServerConfig#getCaCertificatePath() caCertificatePath}.
   * @param caCertificatePath The value for caCertificatePath 
   */
  public void setCaCertificatePath(String caCertificatePath) {
    this.caCertificatePath = Objects.requireNonNull(caCertificatePath, "caCertificatePath");
    initBits &= ~INIT_BIT_CA_CERTIFICATE_PATH;
  }

  /**
   * Sets the value for the {@link ServerConfig#getAdditionalCaCertificatePath() additionalCaCertificatePath}.
   * @param additionalCaCertificatePath The value for additionalCaCertificatePath 
   */
  public void setAdditionalCaCertificatePath(String additionalCaCertificatePath) {
    this.additionalCaCertificatePath = Objects.requireNonNull(additionalCaCertificatePath, "additionalCaCertificatePath");
    initBits &= ~INIT_BIT_ADDITIONAL_CA_CERTIFICATE_PATH;
  }

  /**
   * Sets the value for the {@link ServerConfig#getGrpcPath() grpcPath}.
   * @param grpcPath The value for grpcPath 
   */
  public void setGrpcPath(String grpcPath) {
    this.grpcPath = Objects.requireNonNull(grpcPath, "grpcPath");
    initBits &= ~INIT_BIT_GRPC_PATH;
  }

  /**
   * Sets the value for the {@link ServerConfig#isDisableGrpcServiceDiscovery() disableGrpcServiceDiscovery}.
   * @param disableGrpcServiceDiscovery The value for disableGrpcServiceDiscovery 
   */
  public void setDisableGrpcServiceDiscovery(boolean disableGrpcServiceDiscovery) {
    this.disableGrpcServiceDiscovery = disableGrpcServiceDiscovery;
    initBits &= ~INIT_BIT_DISABLE_GRPC_SERVICE_DISCOVERY;
  }

  /**
   * Sets the value for the {@link ServerConfig#isDisableDocService() disableDocService}.
   * @param disableDocService The value for disableDocService 
   */
  public void setDisableDocService(boolean disableDocService) {
    this.disableDocService = disableDocService;
    initBits &= ~INIT_BIT_DISABLE_DOC_SERVICE;
  }

  /**
   * Sets the value for the {@link ServerConfig#getRpcAclsPath() rpcAclsPath}.
   * @param rpcAclsPath The value for rpcAclsPath 
   */
  public void setRpcAclsPath(String rpcAclsPath) {
    this.rpcAclsPath = Objects.requireNonNull(rpcAclsPath, "rpcAclsPath");
    initBits &= ~INIT_BIT_RPC_ACLS_PATH;
  }

  /**
   * Sets the value for the {@link ServerConfig#isDisableSslAuthorization() disableSslAuthorization}.
   * @param disableSslAuthorization The value for disableSslAuthorization 
   */
  public void setDisableSslAuthorization(boolean disableSslAuthorization) {
    this.disableSslAuthorization = disableSslAuthorization;
    initBits &= ~INIT_BIT_DISABLE_SSL_AUTHORIZATION;
  }

  /**
   * Sets the value for the {@link ServerConfig#isEnableIapAuthorization() enableIapAuthorization}.
   * @param enableIapAuthorization The value for enableIapAuthorization 
   */
  public void setEnableIapAuthorization(boolean enableIapAuthorization) {
    this.enableIapAuthorization = enableIapAuthorization;
    initBits &= ~INIT_BIT_ENABLE_IAP_AUTHORIZATION;
  }

  /**
   * Adds one element to {@link ServerConfig#getIpFilterRules() ipFilterRules} list.
   * @param element A ipFilterRules element
   */
  public void addIpFilterRules(String element) {
    this.ipFilterRules.add(Objects.requireNonNull(element, "ipFilterRules element"));
  }

  /**
   * Adds elements to {@link ServerConfig#getIpFilterRules() ipFilterRules} list.
   * @param elements An array of ipFilterRules elements
   */
  public final void addIpFilterRules(String... elements) {
    for (String e : elements) {
      addIpFilterRules(e);
    }
  }

  /**
   * Replaces the {@link ServerConfig#getIpFilterRules() ipFilterRules} list with the elements of the given list.
   * @param elements A list of ipFilterRules elements
   */
  public void setIpFilterRules(List<String> elements) {
    this.ipFilterRules = new ArrayList<String>();
    addAllIpFilterRules(elements);
  }

  /**
   * Adds elements to {@link ServerConfig#getIpFilterRules() ipFilterRules} list.
   * @param elements An iterable of ipFilterRules elements
   */
  public void addAllIpFilterRules(Iterable<String> elements) {
    for (String e : elements) {
      addIpFilterRules(e);
    }
  }

  /**
   * Sets the value for the {@link ServerConfig#getIpFilterInternalOnly() ipFilterInternalOnly}.
   * @param ipFilterInternalOnly The value for ipFilterInternalOnly 
   */
  public void setIpFilterInternalOnly(boolean ipFilterInternalOnly) {
    this.ipFilterInternalOnly = ipFilterInternalOnly;
    initBits &= ~INIT_BIT_IP_FILTER_INTERNAL_ONLY;
  }

  /**
   * Sets the value for the {@link ServerConfig#getEnableGracefulShutdown() enableGracefulShutdown}.
   * @param enableGracefulShutdown The value for enableGracefulShutdown 
   */
  public void setEnableGracefulShutdown(boolean enableGracefulShutdown) {
    this.enableGracefulShutdown = enableGracefulShutdown;
    initBits &= ~INIT_BIT_ENABLE_GRACEFUL_SHUTDOWN;
  }

  /**
   * Sets the value for the {@link ServerConfig#getDisableEdns() disableEdns}.
   * @param disableEdns The value for disableEdns 
   */
  public void setDisableEdns(boolean disableEdns) {
    this.disableEdns = disableEdns;
    initBits &= ~INIT_BIT_DISABLE_EDNS;
  }

  public final boolean portIsSet() {
    return (initBits & INIT_BIT_PORT) == 0;
  }

  public final boolean generateSelfSignedCertificateIsSet() {
    return (initBits & INIT_BIT_GENERATE_SELF_SIGNED_CERTIFICATE) == 0;
  }

  public final boolean disableClientCertificateVerificationIsSet() {
    return (initBits & INIT_BIT_DISABLE_CLIENT_CERTIFICATE_VERIFICATION) == 0;
  }

  public final boolean disableServerCertificateVerificationIsSet() {
    return (initBits & INIT_BIT_DISABLE_SERVER_CERTIFICATE_VERIFICATION) == 0;
  }

  public final boolean tlsCertificatePathIsSet() {
    return (initBits & INIT_BIT_TLS_CERTIFICATE_PATH) == 0;
  }

  public final boolean tlsPrivateKeyPathIsSet() {
    return (initBits & INIT_BIT_TLS_PRIVATE_KEY_PATH) == 0;
  }

  public final boolean clientTlsCertificatePathIsSet() {
    return (initBits & INIT_BIT_CLIENT_TLS_CERTIFICATE_PATH) == 0;
  }

  public final boolean clientTlsPrivateKeyPathIsSet() {
    return (initBits & INIT_BIT_CLIENT_TLS_PRIVATE_KEY_PATH) == 0;
  }

  public final boolean caCertificatePathIsSet() {
    return (initBits & INIT_BIT_CA_CERTIFICATE_PATH) == 0;
  }

  public final boolean additionalCaCertificatePathIsSet() {
    return (initBits & INIT_BIT_ADDITIONAL_CA_CERTIFICATE_PATH) == 0;
  }

  public final boolean grpcPathIsSet() {
    return (initBits & INIT_BIT_GRPC_PATH) == 0;
  }

  public final boolean disableGrpcServiceDiscoveryIsSet() {
    return (initBits & INIT_BIT_DISABLE_GRPC_SERVICE_DISCOVERY) == 0;
  }

  public final boolean disableDocServiceIsSet() {
    return (initBits & INIT_BIT_DISABLE_DOC_SERVICE) == 0;
  }

  public final boolean rpcAclsPathIsSet() {
    return (initBits & INIT_BIT_RPC_ACLS_PATH) == 0;
  }

  public final boolean disableSslAuthorizationIsSet() {
    return (initBits & INIT_BIT_DISABLE_SSL_AUTHORIZATION) == 0;
  }

  public final boolean enableIapAuthorizationIsSet() {
    return (initBits & INIT_BIT_ENABLE_IAP_AUTHORIZATION) == 0;
  }

  public final boolean ipFilterInternalOnlyIsSet() {
    return (initBits & INIT_BIT_IP_FILTER_INTERNAL_ONLY) == 0;
  }

  public final boolean enableGracefulShutdownIsSet() {
    return (initBits & INIT_BIT_ENABLE_GRACEFUL_SHUTDOWN) == 0;
  }

  public final boolean disableEdnsIsSet() {
    return (initBits & INIT_BIT_DISABLE_EDNS) == 0;
  }

  /**
   * Clears the value of {@link ServerConfig#getPort() port} attribute
   */
  public final void unsetPort() {
    initBits |= INIT_BIT_PORT;
    port = 0;
  }

  /**
   * Clears the value of {@link ServerConfig#isGenerateSelfSignedCertificate() generateSelfSignedCertificate} attribute
   */
  public final void unsetGenerateSelfSignedCertificate() {
    initBits |= INIT_BIT_GENERATE_SELF_SIGNED_CERTIFICATE;
    generateSelfSignedCertificate = false;
  }

  /**
   * Clears the value of {@link ServerConfig#isDisableClientCertificateVerification() disableClientCertificateVerification} attribute
   */
  public final void unsetDisableClientCertificateVerification() {
    initBits |= INIT_BIT_DISABLE_CLIENT_CERTIFICATE_VERIFICATION;
    disableClientCertificateVerification = false;
  }

  /**
   * Clears the value of {@link ServerConfig#isDisableServerCertificateVerification() disableServerCertificateVerification} attribute
   */
  public final void unsetDisableServerCertificateVerification() {
    initBits |= INIT_BIT_DISABLE_SERVER_CERTIFICATE_VERIFICATION;
    disableServerCertificateVerification = false;
  }

  /**
   * Clears the value of {@link ServerConfig#getTlsCertificatePath() tlsCertificatePath} attribute
   */
  public final void unsetTlsCertificatePath() {
    initBits |= INIT_BIT_TLS_CERTIFICATE_PATH;
    tlsCertificatePath = null;
  }

  /**
   * Clears the value of {@link ServerConfig#getTlsPrivateKeyPath() tlsPrivateKeyPath} attribute
   */
  public final void unsetTlsPrivateKeyPath() {
    initBits |= INIT_BIT_TLS_PRIVATE_KEY_PATH;
    tlsPrivateKeyPath = null;
  }

  /**
   * Clears the value of {@link ServerConfig#getClientTlsCertificatePath() clientTlsCertificatePath} attribute
   */
  public final void unsetClientTlsCertificatePath() {
    initBits |= INIT_BIT_CLIENT_TLS_CERTIFICATE_PATH;
    clientTlsCertificatePath = null;
  }

  /**
   * Clears the value of {@link ServerConfig#getClientTlsPrivateKeyPath() clientTlsPrivateKeyPath} attribute
   */
  public final void unsetClientTlsPrivateKeyPath() {
    initBits |= INIT_BIT_CLIENT_TLS_PRIVATE_KEY_PATH;
    clientTlsPrivateKeyPath = null;
  }

  /**
   * Clears the value of {@link ServerConfig#getCaCertificatePath() caCertificatePath} attribute
   */
  public final void unsetCaCertificatePath() {
    initBits |= INIT_BIT_CA_CERTIFICATE_PATH;
    caCertificatePath = null;
  }

  /**
   * Clears the value of {@link ServerConfig#getAdditionalCaCertificatePath() additionalCaCertificatePath} attribute
   */
  public final void unsetAdditionalCaCertificatePath() {
    initBits |= INIT_BIT_ADDITIONAL_CA_CERTIFICATE_PATH;
    additionalCaCertificatePath = null;
  }

  /**
   * Clears the value of {@link ServerConfig#getGrpcPath() grpcPath} attribute
   */
  public final void unsetGrpcPath() {
    initBits |= INIT_BIT_GRPC_PATH;
    grpcPath = null;
  }

  /**
   * Clears the value of {@link ServerConfig#isDisableGrpcServiceDiscovery() disableGrpcServiceDiscovery} attribute
   */
  public final void unsetDisableGrpcServiceDiscovery() {
    initBits |= INIT_BIT_DISABLE_GRPC_SERVICE_DISCOVERY;
    disableGrpcServiceDiscovery = false;
  }

  /**
   * Clears the value of {@link ServerConfig#isDisableDocService() disableDocService} attribute
   */
  public final void unsetDisableDocService() {
    initBits |= INIT_BIT_DISABLE_DOC_SERVICE;
    disableDocService = false;
  }

  /**
   * Clears the value of {@link ServerConfig#getRpcAclsPath() rpcAclsPath} attribute
   */
  public final void unsetRpcAclsPath() {
    initBits |= INIT_BIT_RPC_ACLS_PATH;
    rpcAclsPath = null;
  }

  /**
   * Clears the value of {@link ServerConfig#isDisableSslAuthorization() disableSslAuthorization} attribute
   */
  public final void unsetDisableSslAuthorization() {
    initBits |= INIT_BIT_DISABLE_SSL_AUTHORIZATION;
    disableSslAuthorization = false;
  }

  /**
   * Clears the value of {@link ServerConfig#isEnableIapAuthorization() enableIapAuthorization} attribute
   */
  public final void unsetEnableIapAuthorization() {
    initBits |= INIT_BIT_ENABLE_IAP_AUTHORIZATION;
    enableIapAuthorization = false;
  }

  /**
   * Clears the value of {@link ServerConfig#getIpFilterInternalOnly() ipFilterInternalOnly} attribute
   */
  public final void unsetIpFilterInternalOnly() {
    initBits |= INIT_BIT_IP_FILTER_INTERNAL_ONLY;
    ipFilterInternalOnly = false;
  }

  /**
   * Clears the value of {@link ServerConfig#getEnableGracefulShutdown() enableGracefulShutdown} attribute
   */
  public final void unsetEnableGracefulShutdown() {
    initBits |= INIT_BIT_ENABLE_GRACEFUL_SHUTDOWN;
    enableGracefulShutdown = false;
  }

  /**
   * Clears the value of {@link ServerConfig#getDisableEdns() disableEdns} attribute
   */
  public final void unsetDisableEdns() {
    initBits |= INIT_BIT_DISABLE_EDNS;
    disableEdns = false;
  }

  /**
   * Builds a new {@link ImmutableServerConfig ImmutableServerConfig}.
   * @return An immutable instance of ServerConfig
   * @throws java.lang.IllegalStateException if any required attributes are missing
   */
  public final ImmutableServerConfig toImmutable() {
    checkRequiredAttributes();
    return ImmutableServerConfig.copyOf(this);
  }

  public final boolean initialized() {
    return initBits == 0;
  }

  /**
   * @throws IllegalStateException if any required attributes are missing
   */
  private void checkRequiredAttributes() {
    if (!initialized()) {
      throw new IllegalStateException(formatRequiredAttributesMessage());
    }
  }

  private String formatRequiredAttributesMessage() {
    List<String> attributes = new ArrayList<>();
    if (!portIsSet()) {
      attributes.add("port");
    }
    if (!generateSelfSignedCertificateIsSet()) {
      attributes.add("generateSelfSignedCertificate");
    }
    if (!disableClientCertificateVerificationIsSet()) {
      attributes.add("disableClientCertificateVerification");
    }
    if (!disableServerCertificateVerificationIsSet()) {
      attributes.add("disableServerCertificateVerification");
    }
    if (!tlsCertificatePathIsSet()) {
      attributes.add("tlsCertificatePath");
    }
    if (!tlsPrivateKeyPathIsSet()) {
      attributes.add("tlsPrivateKeyPath");
    }
    if (!clientTlsCertificatePathIsSet()) {
      attributes.add("clientTlsCertificatePath");
    }
    if (!clientTlsPrivateKeyPathIsSet()) {
      attributes.add("clientTlsPrivateKeyPath");
    }
    if (!caCertificatePathIsSet()) {
      attributes.add("caCertificatePath");
    }
    if (!additionalCaCertificatePathIsSet()) {
      attributes.add("additionalCaCertificatePath");
    }
    if (!grpcPathIsSet()) {
      attributes.add("grpcPath");
    }
    if (!disableGrpcServiceDiscoveryIsSet()) {
      attributes.add("disableGrpcServiceDiscovery");
    }
    if (!disableDocServiceIsSet()) {
      attributes.add("disableDocService");
    }
    if (!rpcAclsPathIsSet()) {
      attributes.add("rpcAclsPath");
    }
    if (!disableSslAuthorizationIsSet()) {
      attributes.add("disableSslAuthorization");
    }
    if (!enableIapAuthorizationIsSet()) {
      attributes.add("enableIapAuthorization");
    }
    if (!ipFilterInternalOnlyIsSet()) {
      attributes.add("ipFilterInternalOnly");
    }
    if (!enableGracefulShutdownIsSet()) {
      attributes.add("enableGracefulShutdown");
    }
    if (!disableEdnsIsSet()) {
      attributes.add("disableEdns");
    }
    return "ServerConfig is not initialized, some of the required attributes are not set " + attributes;
  }

  /**
   * Equality comparison with another {@code ModifiableServerConfig}; only fully initialized instances can be equal.
   * @param another The object to compare to
   * @return {@code true} if this object is equal to the other
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    if (!(another instanceof ModifiableServerConfig)) return false;
    ModifiableServerConfig other = (ModifiableServerConfig) another;
    return initialized()
        && other.initialized()
        && equalTo(other);
  }

  private boolean equalTo(ModifiableServerConfig another) {
    return port == another.port
        && generateSelfSignedCertificate == another.generateSelfSignedCertificate
        && disableClientCertificateVerification == another.disableClientCertificateVerification
        && disableServerCertificateVerification == another.disableServerCertificateVerification
        && tlsCertificatePath.equals(another.tlsCertificatePath)
        && tlsPrivateKeyPath.equals(another.tlsPrivateKeyPath)
        && clientTlsCertificatePath.equals(another.clientTlsCertificatePath)
        && clientTlsPrivateKeyPath.equals(another.clientTlsPrivateKeyPath)
        && caCertificatePath.equals(another.caCertificatePath)
        && additionalCaCertificatePath.equals(another.additionalCaCertificatePath)
        && grpcPath.equals(another.grpcPath)
        && disableGrpcServiceDiscovery == another.disableGrpcServiceDiscovery
        && disableDocService == another.disableDocService
        && rpcAclsPath.equals(another.rpcAclsPath)
        && disableSslAuthorization == another.disableSslAuthorization
        && enableIapAuthorization == another.enableIapAuthorization
        && ipFilterRules.equals(another.ipFilterRules)
        && ipFilterInternalOnly == another.ipFilterInternalOnly
        && enableGracefulShutdown == another.enableGracefulShutdown
        && disableEdns == another.disableEdns;
  }

  /**
   * Computes a hash code from attributes: {@code port}, {@code generateSelfSignedCertificate}, {@code disableClientCertificateVerification}, {@code disableServerCertificateVerification}, {@code tlsCertificatePath}, {@code tlsPrivateKeyPath}, {@code clientTlsCertificatePath}, {@code clientTlsPrivateKeyPath}, {@code caCertificatePath}, {@code additionalCaCertificatePath}, {@code grpcPath}, {@code disableGrpcServiceDiscovery}, {@code disableDocService}, {@code rpcAclsPath}, {@code disableSslAuthorization}, {@code enableIapAuthorization}, {@code ipFilterRules}, {@code ipFilterInternalOnly}, {@code enableGracefulShutdown}, {@code disableEdns}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + port;
    h += (h << 5) + Booleans.hashCode(generateSelfSignedCertificate);
    h += (h << 5) + Booleans.hashCode(disableClientCertificateVerification);
    h += (h << 5) + Booleans.hashCode(disableServerCertificateVerification);
    h += (h << 5) + Objects.hashCode(tlsCertificatePath);
    h += (h << 5) + Objects.hashCode(tlsPrivateKeyPath);
    h += (h << 5) + Objects.hashCode(clientTlsCertificatePath);
    h += (h << 5) + Objects.hashCode(clientTlsPrivateKeyPath);
    h += (h << 5) + Objects.hashCode(caCertificatePath);
    h += (h << 5) + Objects.hashCode(additionalCaCertificatePath);
    h += (h << 5) + Objects.hashCode(grpcPath);
    h += (h << 5) + Booleans.hashCode(disableGrpcServiceDiscovery);
    h += (h << 5) + Booleans.hashCode(disableDocService);
    h += (h << 5) + Objects.hashCode(rpcAclsPath);
    h += (h << 5) + Booleans.hashCode(disableSslAuthorization);
    h += (h << 5) + Booleans.hashCode(enableIapAuthorization);
    h += (h << 5) + ipFilterRules.hashCode();
    h += (h << 5) + Booleans.hashCode(ipFilterInternalOnly);
    h += (h << 5) + Booleans.hashCode(enableGracefulShutdown);
    h += (h << 5) + Booleans.hashCode(disableEdns);
    return h;
  }

  /**
   * Prints the modifiable value {@code ModifiableServerConfig} with attribute values; unset attributes are shown as {@code ?}.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ModifiableServerConfig")
        .add("port", portIsSet() ? getPort() : "?")
        .add("generateSelfSignedCertificate", generateSelfSignedCertificateIsSet() ? isGenerateSelfSignedCertificate() : "?")
        .add("disableClientCertificateVerification", disableClientCertificateVerificationIsSet() ? isDisableClientCertificateVerification() : "?")
        .add("disableServerCertificateVerification", disableServerCertificateVerificationIsSet() ? isDisableServerCertificateVerification() : "?")
        .add("tlsCertificatePath", tlsCertificatePathIsSet() ? getTlsCertificatePath() : "?")
        .add("tlsPrivateKeyPath", tlsPrivateKeyPathIsSet() ? getTlsPrivateKeyPath() : "?")
        .add("clientTlsCertificatePath", clientTlsCertificatePathIsSet() ? getClientTlsCertificatePath() : "?")
        .add("clientTlsPrivateKeyPath", clientTlsPrivateKeyPathIsSet() ? getClientTlsPrivateKeyPath() : "?")
        .add("caCertificatePath", caCertificatePathIsSet() ? getCaCertificatePath() : "?")
        .add("additionalCaCertificatePath", additionalCaCertificatePathIsSet() ? getAdditionalCaCertificatePath() : "?")
        .add("grpcPath", grpcPathIsSet() ? getGrpcPath() : "?")
        .add("disableGrpcServiceDiscovery", disableGrpcServiceDiscoveryIsSet() ? isDisableGrpcServiceDiscovery() : "?")
        .add("disableDocService", disableDocServiceIsSet() ? isDisableDocService() : "?")
        .add("rpcAclsPath", rpcAclsPathIsSet() ? getRpcAclsPath() : "?")
        .add("disableSslAuthorization", disableSslAuthorizationIsSet() ? isDisableSslAuthorization() : "?")
        .add("enableIapAuthorization", enableIapAuthorizationIsSet() ? isEnableIapAuthorization() : "?")
        .add("ipFilterRules", getIpFilterRules())
        .add("ipFilterInternalOnly", ipFilterInternalOnlyIsSet() ? getIpFilterInternalOnly() : "?")
        .add("enableGracefulShutdown", enableGracefulShutdownIsSet() ? getEnableGracefulShutdown() : "?")
        .add("disableEdns", disableEdnsIsSet() ? getDisableEdns() : "?")
        .toString();
  }
}
