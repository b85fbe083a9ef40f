package org.brivalix.common.server.framework.config;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Immutable
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "ServerConfig", generator = "Immutables")
public final class ImmutableServerConfig implements ServerConfig {
  private final int port;
  private final boolean generateSelfSignedCertificate;
  private final boolean disableClientCertificateVerification;
  private final boolean disableServerCertificateVerification;
  private final String tlsCertificatePath;
  private final String tlsPrivateKeyPath;
  private final String clientTlsCertificatePath;
  private final String clientTlsPrivateKeyPath;
  private final String caCertificatePath;
  private final String additionalCaCertificatePath;
  private final String grpcPath;
  private final boolean disableGrpcServiceDiscovery;
  private final boolean disableDocService;
  private final String rpcAclsPath;
  private final boolean disableSslAuthorization;
  private final boolean enableIapAuthorization;
  private final ImmutableList<String> ipFilterRules;
  private final boolean ipFilterInternalOnly;
  private final boolean enableGracefulShutdown;
  private final boolean disableEdns;

  private ImmutableServerConfig(
      int port,
      boolean generateSelfSignedCertificate,
      boolean disableClientCertificateVerification,
      boolean disableServerCertificateVerification,
      String tlsCertificatePath,
      String tlsPrivateKeyPath,
      String clientTlsCertificatePath,
      String clientTlsPrivateKeyPath,
      String caCertificatePath,
      String additionalCaCertificatePath,
      String grpcPath,
      boolean disableGrpcServiceDiscovery,
      boolean disableDocService,
      String rpcAclsPath,
      boolean disableSslAuthorization,
      boolean enableIapAuthorization,
      ImmutableList<String> ipFilterRules,
      boolean ipFilterInternalOnly,
      boolean enableGracefulShutdown,
      boolean disableEdns) {
    this.port = port;
    this.generateSelfSignedCertificate = generateSelfSignedCertificate;
    this.disableClientCertificateVerification = disableClientCertificateVerification;
    this.disableServerCertificateVerification = disableServerCertificateVerification;
    this.tlsCertificatePath = tlsCertificatePath;
    this.tlsPrivateKeyPath = tlsPrivateKeyPath;
    this.clientTlsCertificatePath = clientTlsCertificatePath;
    this.clientTlsPrivateKeyPath = clientTlsPrivateKeyPath;
    this.caCertificatePath = caCertificatePath;
    this.additionalCaCertificatePath = additionalCaCertificatePath;
    this.grpcPath = grpcPath;
    this.disableGrpcServiceDiscovery = disableGrpcServiceDiscovery;
    this.disableDocService = disableDocService;
    this.rpcAclsPath = rpcAclsPath;
    this.disableSslAuthorization = disableSslAuthorization;
    this.enableIapAuthorization = enableIapAuthorization;
    this.ipFilterRules = ipFilterRules;
    this.ipFilterInternalOnly = ipFilterInternalOnly;
    this.enableGracefulShutdown = enableGracefulShutdown;
    this.disableEdns = disableEdns;
  }

  @Override
  public int getPort() {
    return port;
  }

  @Override
  public boolean isGenerateSelfSignedCertificate() {
    return generateSelfSignedCertificate;
  }

  @Override
  public boolean isDisableClientCertificateVerification() {
    return disableClientCertificateVerification;
  }

  @Override
  public boolean isDisableServerCertificateVerification() {
    return disableServerCertificateVerification;
  }

  @Override
  public String getTlsCertificatePath() {
    return tlsCertificatePath;
  }

  @Override
  public String getTlsPrivateKeyPath() {
    return tlsPrivateKeyPath;
  }

  @Override
  public String getClientTlsCertificatePath() {
    return clientTlsCertificatePath;
  }

  @Override
  public String getClientTlsPrivateKeyPath() {
    return clientTlsPrivateKeyPath;
  }

  @Override
  public String getCaCertificatePath() {
    return caCertificatePath;
  }

  @Override
  public String getAdditionalCaCertificatePath() {
    return additionalCaCertificatePath;
  }

  @Override
  public String getGrpcPath() {
    return grpcPath;
  }

  @Override
  public boolean isDisableGrpcServiceDiscovery() {
    return disableGrpcServiceDiscovery;
  }

  @Override
  public boolean isDisableDocService() {
    return disableDocService;
  }

  @Override
  public String getRpcAclsPath() {
    return rpcAclsPath;
  }

  @Override
  public boolean isDisableSslAuthorization() {
    return disableSslAuthorization;
  }

  @Override
  public boolean isEnableIapAuthorization() {
    return enableIapAuthorization;
  }

  @Override
  public ImmutableList<String> getIpFilterRules() {
    return ipFilterRules;
  }

  @Override
  public boolean getIpFilterInternalOnly() {
    return ipFilterInternalOnly;
  }

  @Override
  public boolean getEnableGracefulShutdown() {
    return enableGracefulShutdown;
  }

  @Override
  public boolean getDisableEdns() {
    return disableEdns;
  }

  public final ImmutableServerConfig withPort(int value) {
    if (this.port == value) return this;
    return new ImmutableServerConfig(
        value,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withGenerateSelfSignedCertificate(boolean value) {
    if (this.generateSelfSignedCertificate == value) return this;
    return new ImmutableServerConfig(
        this.port,
        value,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withDisableClientCertificateVerification(boolean value) {
    if (this.disableClientCertificateVerification == value) return this;
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        value,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withDisableServerCertificateVerification(boolean value) {
    if (this.disableServerCertificateVerification == value) return this;
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        value,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withTlsCertificatePath(String value) {
    String newValue = Objects.requireNonNull(value, "tlsCertificatePath");
    if (this.tlsCertificatePath.equals(newValue)) return this;
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        newValue,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withTlsPrivateKeyPath(String value) {
    String newValue = Objects.requireNonNull(value, "tlsPrivateKeyPath");
    if (this.tlsPrivateKeyPath.equals(newValue)) return this;
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        newValue,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withClientTlsCertificatePath(String value) {
    String newValue = Objects.requireNonNull(value, "clientTlsCertificatePath");
    if (this.clientTlsCertificatePath.equals(newValue)) return this;
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        newValue,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withClientTlsPrivateKeyPath(String value) {
    String newValue = Objects.requireNonNull(value, "clientTlsPrivateKeyPath");
    if (this.clientTlsPrivateKeyPath.equals(newValue)) return this;
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        newValue,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withCaCertificatePath(String value) {
    String newValue = Objects.requireNonNull(value, "caCertificatePath");
    if (this.caCertificatePath.equals(newValue)) return this;
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        newValue,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withAdditionalCaCertificatePath(String value) {
    String newValue = Objects.requireNonNull(value, "additionalCaCertificatePath");
    if (this.additionalCaCertificatePath.equals(newValue)) return this;
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        newValue,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withGrpcPath(String value) {
    String newValue = Objects.requireNonNull(value, "grpcPath");
    if (this.grpcPath.equals(newValue)) return this;
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        newValue,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withDisableGrpcServiceDiscovery(boolean value) {
    if (this.disableGrpcServiceDiscovery == value) return this;
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        value,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withDisableDocService(boolean value) {
    if (this.disableDocService == value) return this;
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        value,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withRpcAclsPath(String value) {
    String newValue = Objects.requireNonNull(value, "rpcAclsPath");
    if (this.rpcAclsPath.equals(newValue)) return this;
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        newValue,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withDisableSslAuthorization(boolean value) {
    if (this.disableSslAuthorization == value) return this;
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        value,
        this.enableIapAuthorization,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withEnableIapAuthorization(boolean value) {
    if (this.enableIapAuthorization == value) return this;
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        value,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withIpFilterRules(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        newValue,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withIpFilterRules(Iterable<String> elements) {
    if (this.ipFilterRules == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        newValue,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withIpFilterInternalOnly(boolean value) {
    if (this.ipFilterInternalOnly == value) return this;
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        this.ipFilterRules,
        value,
        this.enableGracefulShutdown,
        this.disableEdns);
  }

  public final ImmutableServerConfig withEnableGracefulShutdown(boolean value) {
    if (this.enableGracefulShutdown == value) return this;
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        value,
        this.disableEdns);
  }

  public final ImmutableServerConfig withDisableEdns(boolean value) {
    if (this.disableEdns == value) return this;
    return new ImmutableServerConfig(
        this.port,
        this.generateSelfSignedCertificate,
        this.disableClientCertificateVerification,
        this.disableServerCertificateVerification,
        this.tlsCertificatePath,
        this.tlsPrivateKeyPath,
        this.clientTlsCertificatePath,
        this.clientTlsPrivateKeyPath,
        this.caCertificatePath,
        this.additionalCaCertificatePath,
        this.grpcPath,
        this.disableGrpcServiceDiscovery,
        this.disableDocService,
        this.rpcAclsPath,
        this.disableSslAuthorization,
        this.enableIapAuthorization,
        this.ipFilterRules,
        this.ipFilterInternalOnly,
        this.enableGracefulShutdown,
        value);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableServerConfig
        && equalTo(0, (ImmutableServerConfig) another);
  }

  private boolean equalTo(int synthetic, ImmutableServerConfig another) {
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

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + port;
    h += (h << 5) + Booleans.hashCode(generateSelfSignedCertificate);
    h += (h << 5) + Booleans.hashCode(disableClientCertificateVerification);
    h += (h << 5) + Booleans.hashCode(disableServerCertificateVerification);
    h += (h << 5) + tlsCertificatePath.hashCode();
    h += (h << 5) + tlsPrivateKeyPath.hashCode();
    h += (h << 5) + clientTlsCertificatePath.hashCode();
    h += (h << 5) + clientTlsPrivateKeyPath.hashCode();
    h += (h << 5) + caCertificatePath.hashCode();
    h += (h << 5) + additionalCaCertificatePath.hashCode();
    h += (h << 5) + grpcPath.hashCode();
    h += (h << 5) + Booleans.hashCode(disableGrpcServiceDiscovery);
    h += (h << 5) + Booleans.hashCode(disableDocService);
    h += (h << 5) + rpcAclsPath.hashCode();
    h += (h << 5) + Booleans.hashCode(disableSslAuthorization);
    h += (h << 5) + Booleans.hashCode(enableIapAuthorization);
    h += (h << 5) + ipFilterRules.hashCode();
    h += (h << 5) + Booleans.hashCode(ipFilterInternalOnly);
    h += (h << 5) + Booleans.hashCode(enableGracefulShutdown);
    h += (h << 5) + Booleans.hashCode(disableEdns);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ServerConfig")
        .omitNullValues()
        .add("port", port)
        .add("generateSelfSignedCertificate", generateSelfSignedCertificate)
        .add("disableClientCertificateVerification", disableClientCertificateVerification)
        .add("disableServerCertificateVerification", disableServerCertificateVerification)
        .add("tlsCertificatePath", tlsCertificatePath)
        .add("tlsPrivateKeyPath", tlsPrivateKeyPath)
        .add("clientTlsCertificatePath", clientTlsCertificatePath)
        .add("clientTlsPrivateKeyPath", clientTlsPrivateKeyPath)
        .add("caCertificatePath", caCertificatePath)
        .add("additionalCaCertificatePath", additionalCaCertificatePath)
        .add("grpcPath", grpcPath)
        .add("disableGrpcServiceDiscovery", disableGrpcServiceDiscovery)
        .add("disableDocService", disableDocService)
        .add("rpcAclsPath", rpcAclsPath)
        .add("disableSslAuthorization", disableSslAuthorization)
        .add("enableIapAuthorization", enableIapAuthorization)
        .add("ipFilterRules", ipFilterRules)
        .add("ipFilterInternalOnly", ipFilterInternalOnly)
        .add("enableGracefulShutdown", enableGracefulShutdown)
        .add("disableEdns", disableEdns)
        .toString();
  }

  public static ImmutableServerConfig copyOf(ServerConfig instance) {
    if (instance instanceof ImmutableServerConfig) {
      return (ImmutableServerConfig) instance;
    }
    return ImmutableServerConfig.builder()
        .from(instance)
        .build();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "ServerConfig", generator = "Immutables")
  @NotThreadSafe
  static final class Builder {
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
    private @Nullable String tlsCertificatePath;
    private @Nullable String tlsPrivateKeyPath;
    private @Nullable String clientTlsCertificatePath;
    private @Nullable String clientTlsPrivateKeyPath;
    private @Nullable String caCertificatePath;
    private @Nullable String additionalCaCertificatePath;
    private @Nullable String grpcPath;
    private boolean disableGrpcServiceDiscovery;
    private boolean disableDocService;
    private @Nullable String rpcAclsPath;
    private boolean disableSslAuthorization;
    private boolean enableIapAuthorization;
    private ImmutableList.Builder<String> ipFilterRules = ImmutableList.builder();
    private boolean ipFilterInternalOnly;
    private boolean enableGracefulShutdown;
    private boolean disableEdns;

    private Builder() {
    }

    @CanIgnoreReturnValue
    public final Builder from(ModifiableServerConfig instance) {
      Objects.requireNonNull(instance, "instance");
      if (instance.portIsSet()) {
        port(instance.getPort());
      }
      if (instance.generateSelfSignedCertificateIsSet()) {
        generateSelfSignedCertificate(instance.isGenerateSelfSignedCertificate());
      }
      if (instance.disableClientCertificateVerificationIsSet()) {
        disableClientCertificateVerification(instance.isDisableClientCertificateVerification());
      }
      if (instance.disableServerCertificateVerificationIsSet()) {
        disableServerCertificateVerification(instance.isDisableServerCertificateVerification());
      }
      if (instance.tlsCertificatePathIsSet()) {
        tlsCertificatePath(instance.getTlsCertificatePath());
      }
      if (instance.tlsPrivateKeyPathIsSet()) {
        tlsPrivateKeyPath(instance.getTlsPrivateKeyPath());
      }
      if (instance.clientTlsCertificatePathIsSet()) {
        clientTlsCertificatePath(instance.getClientTlsCertificatePath());
      }
      if (instance.clientTlsPrivateKeyPathIsSet()) {
        clientTlsPrivateKeyPath(instance.getClientTlsPrivateKeyPath());
      }
      if (instance.caCertificatePathIsSet()) {
        caCertificatePath(instance.getCaCertificatePath());
      }
      if (instance.additionalCaCertificatePathIsSet()) {
        additionalCaCertificatePath(instance.getAdditionalCaCertificatePath());
      }
      if (instance.grpcPathIsSet()) {
        grpcPath(instance.getGrpcPath());
      }
      if (instance.disableGrpcServiceDiscoveryIsSet()) {
        disableGrpcServiceDiscovery(instance.isDisableGrpcServiceDiscovery());
      }
      if (instance.disableDocServiceIsSet()) {
        disableDocService(instance.isDisableDocService());
      }
      if (instance.rpcAclsPathIsSet()) {
        rpcAclsPath(instance.getRpcAclsPath());
      }
      if (instance.disableSslAuthorizationIsSet()) {
        disableSslAuthorization(instance.isDisableSslAuthorization());
      }
      if (instance.enableIapAuthorizationIsSet()) {
        enableIapAuthorization(instance.isEnableIapAuthorization());
      }
      addAllIpFilterRules(instance.getIpFilterRules());
      if (instance.ipFilterInternalOnlyIsSet()) {
        ipFilterInternalOnly(instance.getIpFilterInternalOnly());
      }
      if (instance.enableGracefulShutdownIsSet()) {
        enableGracefulShutdown(instance.getEnableGracefulShutdown());
      }
      if (instance.disableEdnsIsSet()) {
        disableEdns(instance.getDisableEdns());
      }
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder from(ServerConfig instance) {
      Objects.requireNonNull(instance, "instance");
      if (instance instanceof ModifiableServerConfig) {
        return from((ModifiableServerConfig) instance);
      }
      port(instance.getPort());
      generateSelfSignedCertificate(instance.isGenerateSelfSignedCertificate());
      disableClientCertificateVerification(instance.isDisableClientCertificateVerification());
      disableServerCertificateVerification(instance.isDisableServerCertificateVerification());
      tlsCertificatePath(instance.getTlsCertificatePath());
      tlsPrivateKeyPath(instance.getTlsPrivateKeyPath());
      clientTlsCertificatePath(instance.getClientTlsCertificatePath());
      clientTlsPrivateKeyPath(instance.getClientTlsPrivateKeyPath());
      caCertificatePath(instance.getCaCertificatePath());
      additionalCaCertificatePath(instance.getAdditionalCaCertificatePath());
      grpcPath(instance.getGrpcPath());
      disableGrpcServiceDiscovery(instance.isDisableGrpcServiceDiscovery());
      disableDocService(instance.isDisableDocService());
      rpcAclsPath(instance.getRpcAclsPath());
      disableSslAuthorization(instance.isDisableSslAuthorization());
      enableIapAuthorization(instance.isEnableIapAuthorization());
      addAllIpFilterRules(instance.getIpFilterRules());
      ipFilterInternalOnly(instance.getIpFilterInternalOnly());
      enableGracefulShutdown(instance.getEnableGracefulShutdown());
      disableEdns(instance.getDisableEdns());
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder port(int port) {
      this.port = port;
      initBits &= ~INIT_BIT_PORT;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder generateSelfSignedCertificate(boolean generateSelfSignedCertificate) {
      this.generateSelfSignedCertificate = generateSelfSignedCertificate;
      initBits &= ~INIT_BIT_GENERATE_SELF_SIGNED_CERTIFICATE;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder disableClientCertificateVerification(boolean disableClientCertificateVerification) {
      this.disableClientCertificateVerification = disableClientCertificateVerification;
      initBits &= ~INIT_BIT_DISABLE_CLIENT_CERTIFICATE_VERIFICATION;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder disableServerCertificateVerification(boolean disableServerCertificateVerification) {
      this.disableServerCertificateVerification = disableServerCertificateVerification;
      initBits &= ~INIT_BIT_DISABLE_SERVER_CERTIFICATE_VERIFICATION;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder tlsCertificatePath(String tlsCertificatePath) {
      this.tlsCertificatePath = Objects.requireNonNull(tlsCertificatePath, "tlsCertificatePath");
      initBits &= ~INIT_BIT_TLS_CERTIFICATE_PATH;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder tlsPrivateKeyPath(String tlsPrivateKeyPath) {
      this.tlsPrivateKeyPath = Objects.requireNonNull(tlsPrivateKeyPath, "tlsPrivateKeyPath");
      initBits &= ~INIT_BIT_TLS_PRIVATE_KEY_PATH;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder clientTlsCertificatePath(String clientTlsCertificatePath) {
      this.clientTlsCertificatePath = Objects.requireNonNull(clientTlsCertificatePath, "clientTlsCertificatePath");
      initBits &= ~INIT_BIT_CLIENT_TLS_CERTIFICATE_PATH;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder clientTlsPrivateKeyPath(String clientTlsPrivateKeyPath) {
      this.clientTlsPrivateKeyPath = Objects.requireNonNull(clientTlsPrivateKeyPath, "clientTlsPrivateKeyPath");
      initBits &= ~INIT_BIT_CLIENT_TLS_PRIVATE_KEY_PATH;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder caCertificatePath(String caCertificatePath) {
      this.caCertificatePath = Objects.requireNonNull(caCertificatePath, "caCertificatePath");
      initBits &= ~INIT_BIT_CA_CERTIFICATE_PATH;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder additionalCaCertificatePath(String additionalCaCertificatePath) {
      this.additionalCaCertificatePath = Objects.requireNonNull(additionalCaCertificatePath, "additionalCaCertificatePath");
      initBits &= ~INIT_BIT_ADDITIONAL_CA_CERTIFICATE_PATH;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder grpcPath(String grpcPath) {
      this.grpcPath = Objects.requireNonNull(grpcPath, "grpcPath");
      initBits &= ~INIT_BIT_GRPC_PATH;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder disableGrpcServiceDiscovery(boolean disableGrpcServiceDiscovery) {
      this.disableGrpcServiceDiscovery = disableGrpcServiceDiscovery;
      initBits &= ~INIT_BIT_DISABLE_GRPC_SERVICE_DISCOVERY;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder disableDocService(boolean disableDocService) {
      this.disableDocService = disableDocService;
      initBits &= ~INIT_BIT_DISABLE_DOC_SERVICE;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder rpcAclsPath(String rpcAclsPath) {
      this.rpcAclsPath = Objects.requireNonNull(rpcAclsPath, "rpcAclsPath");
      initBits &= ~INIT_BIT_RPC_ACLS_PATH;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder disableSslAuthorization(boolean disableSslAuthorization) {
      this.disableSslAuthorization = disableSslAuthorization;
      initBits &= ~INIT_BIT_DISABLE_SSL_AUTHORIZATION;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder enableIapAuthorization(boolean enableIapAuthorization) {
      this.enableIapAuthorization = enableIapAuthorization;
      initBits &= ~INIT_BIT_ENABLE_IAP_AUTHORIZATION;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder addIpFilterRules(String element) {
      this.ipFilterRules.add(element);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder addIpFilterRules(String... elements) {
      this.ipFilterRules.add(elements);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder ipFilterRules(Iterable<String> elements) {
      this.ipFilterRules = ImmutableList.builder();
      return addAllIpFilterRules(elements);
    }

    @CanIgnoreReturnValue
    public final Builder addAllIpFilterRules(Iterable<String> elements) {
      this.ipFilterRules.addAll(elements);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder ipFilterInternalOnly(boolean ipFilterInternalOnly) {
      this.ipFilterInternalOnly = ipFilterInternalOnly;
      initBits &= ~INIT_BIT_IP_FILTER_INTERNAL_ONLY;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder enableGracefulShutdown(boolean enableGracefulShutdown) {
      this.enableGracefulShutdown = enableGracefulShutdown;
      initBits &= ~INIT_BIT_ENABLE_GRACEFUL_SHUTDOWN;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder disableEdns(boolean disableEdns) {
      this.disableEdns = disableEdns;
      initBits &= ~INIT_BIT_DISABLE_EDNS;
      return this;
    }

    public ImmutableServerConfig build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableServerConfig(
          port,
          generateSelfSignedCertificate,
          disableClientCertificateVerification,
          disableServerCertificateVerification,
          tlsCertificatePath,
          tlsPrivateKeyPath,
          clientTlsCertificatePath,
          clientTlsPrivateKeyPath,
          caCertificatePath,
          additionalCaCertificatePath,
          grpcPath,
          disableGrpcServiceDiscovery,
          disableDocService,
          rpcAclsPath,
          disableSslAuthorization,
          enableIapAuthorization,
          ipFilterRules.build(),
          ipFilterInternalOnly,
          enableGracefulShutdown,
          disableEdns);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PORT) != 0) attributes.add("port");
      if ((initBits & INIT_BIT_GENERATE_SELF_SIGNED_CERTIFICATE) != 0) attributes.add("generateSelfSignedCertificate");
      if ((initBits & INIT_BIT_DISABLE_CLIENT_CERTIFICATE_VERIFICATION) != 0) attributes.add("disableClientCertificateVerification");
      if ((initBits & INIT_BIT_DISABLE_SERVER_CERTIFICATE_VERIFICATION) != 0) attributes.add("disableServerCertificateVerification");
      if ((initBits & INIT_BIT_TLS_CERTIFICATE_PATH) != 0) attributes.add("tlsCertificatePath");
      if ((initBits & INIT_BIT_TLS_PRIVATE_KEY_PATH) != 0) attributes.add("tlsPrivateKeyPath");
      if ((initBits & INIT_BIT_CLIENT_TLS_CERTIFICATE_PATH) != 0) attributes.add("clientTlsCertificatePath");
      if ((initBits & INIT_BIT_CLIENT_TLS_PRIVATE_KEY_PATH) != 0) attributes.add("clientTlsPrivateKeyPath");
      if ((initBits & INIT_BIT_CA_CERTIFICATE_PATH) != 0) attributes.add("caCertificatePath");
      if ((initBits & INIT_BIT_ADDITIONAL_CA_CERTIFICATE_PATH) != 0) attributes.add("additionalCaCertificatePath");
      if ((initBits & INIT_BIT_GRPC_PATH) != 0) attributes.add("grpcPath");
      if ((initBits & INIT_BIT_DISABLE_GRPC_SERVICE_DISCOVERY) != 0) attributes.add("disableGrpcServiceDiscovery");
      if ((initBits & INIT_BIT_DISABLE_DOC_SERVICE) != 0) attributes.add("disableDocService");
      if ((initBits & INIT_BIT_RPC_ACLS_PATH) != 0) attributes.add("rpcAclsPath");
      if ((initBits & INIT_BIT_DISABLE_SSL_AUTHORIZATION) != 0) attributes.add("disableSslAuthorization");
      if ((initBits & INIT_BIT_ENABLE_IAP_AUTHORIZATION) != 0) attributes.add("enableIapAuthorization");
      if ((initBits & INIT_BIT_IP_FILTER_INTERNAL_ONLY) != 0) attributes.add("ipFilterInternalOnly");
      if ((initBits & INIT_BIT_ENABLE_GRACEFUL_SHUTDOWN) != 0) attributes.add("enableGracefulShutdown");
      if ((initBits & INIT_BIT_DISABLE_EDNS) != 0) attributes.add("disableEdns");
      return "Cannot build ServerConfig, some of required attributes are not set " + attributes;
    }
  }
}
