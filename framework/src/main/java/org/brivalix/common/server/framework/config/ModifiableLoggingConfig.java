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

@ParametersAreNonnullByDefault
@Generated(from = "LoggingConfig", generator = "Modifiables")
@NotThreadSafe
public class ModifiableLoggingConfig implements LoggingConfig {
  private static final long INIT_BIT_LOG_PRODUCER_EXECUTION = 0x1L;
  private static final long INIT_BIT_TRACE_PRODUCER_EXECUTION = 0x2L;
  private static final long INIT_BIT_LOG_REQUEST_CONTENT = 0x4L;
  private static final long INIT_BIT_LOG_RESPONSE_CONTENT = 0x8L;
  private static final long INIT_BIT_LOG_ALL_SERVER_REQUESTS = 0x10L;
  private static final long INIT_BIT_LOG_ALL_CLIENT_REQUESTS = 0x20L;
  private long initBits = 0x3fL;

  private boolean logProducerExecution;
  private boolean traceProducerExecution;
  private List<String> blacklistedRequestHeaders = new ArrayList<>();
  private List<String> blacklistedResponseHeaders = new ArrayList<>();
  private boolean logRequestContent;
  private boolean logResponseContent;
  private boolean logAllServerRequests;
  private boolean logAllClientRequests;

  
  @Override
  public boolean getLogProducerExecution() {
    if (!logProducerExecutionIsSet()) {
      checkRequiredAttributes();
    }
    return logProducerExecution;
  }

  
  @Override
  public boolean getTraceProducerExecution() {
    if (!traceProducerExecutionIsSet()) {
      checkRequiredAttributes();
    }
    return traceProducerExecution;
  }

  
  @Override
  public List<String> getBlacklistedRequestHeaders() {
    return blacklistedRequestHeaders;
  }

  
  @Override
  public List<String> getBlacklistedResponseHeaders() {
    return blacklistedResponseHeaders;
  }

  
  @Override
  public boolean getLogRequestContent() {
    if (!logRequestContentIsSet()) {
      checkRequiredAttributes();
    }
    return logRequestContent;
  }

  
  @Override
  public boolean getLogResponseContent() {
    if (!logResponseContentIsSet()) {
      checkRequiredAttributes();
    }
    return logResponseContent;
  }

  
  @Override
  public boolean getLogAllServerRequests() {
    if (!logAllServerRequestsIsSet()) {
      checkRequiredAttributes();
    }
    return logAllServerRequests;
  }

  
  @Override
  public boolean getLogAllClientRequests() {
    if (!logAllClientRequestsIsSet()) {
      checkRequiredAttributes();
    }
    return logAllClientRequests;
  }

  
  public void clear() {
    initBits = 0x3fL;
    logProducerExecution = false;
    traceProducerExecution = false;
    blacklistedRequestHeaders.clear();
    blacklistedResponseHeaders.clear();
    logRequestContent = false;
    logResponseContent = false;
    logAllServerRequests = false;
    logAllClientRequests = false;
  }

  
  public ModifiableLoggingConfig from(LoggingConfig instance) {
    Objects.requireNonNull(instance, "instance");
    if (instance instanceof ModifiableLoggingConfig) {
      from((ModifiableLoggingConfig) instance);
      return this;
    }
    setLogProducerExecution(instance.getLogProducerExecution());
    setTraceProducerExecution(instance.getTraceProducerExecution());
    addAllBlacklistedRequestHeaders(instance.getBlacklistedRequestHeaders());
    addAllBlacklistedResponseHeaders(instance.getBlacklistedResponseHeaders());
    setLogRequestContent(instance.getLogRequestContent());
    setLogResponseContent(instance.getLogResponseContent());
    setLogAllServerRequests(instance.getLogAllServerRequests());
    setLogAllClientRequests(instance.getLogAllClientRequests());
    return this;
  }

  
  public ModifiableLoggingConfig from(ModifiableLoggingConfig instance) {
    Objects.requireNonNull(instance, "instance");
    if (instance.logProducerExecutionIsSet()) {
      setLogProducerExecution(instance.getLogProducerExecution());
    }
    if (instance.traceProducerExecutionIsSet()) {
      setTraceProducerExecution(instance.getTraceProducerExecution());
    }
    addAllBlacklistedRequestHeaders(instance.getBlacklistedRequestHeaders());
    addAllBlacklistedResponseHeaders(instance.getBlacklistedResponseHeaders());
    if (instance.logRequestContentIsSet()) {
      setLogRequestContent(instance.getLogRequestContent());
    }
    if (instance.logResponseContentIsSet()) {
      setLogResponseContent(instance.getLogResponseContent());
    }
    if (instance.logAllServerRequestsIsSet()) {
      setLogAllServerRequests(instance.getLogAllServerRequests());
    }
    if (instance.logAllClientRequestsIsSet()) {
      setLogAllClientRequests(instance.getLogAllClientRequests());
    }
    return this;
  }

  
  public void setLogProducerExecution(boolean logProducerExecution) {
    this.logProducerExecution = logProducerExecution;
    initBits &= ~INIT_BIT_LOG_PRODUCER_EXECUTION;
  }

  
  public void setTraceProducerExecution(boolean traceProducerExecution) {
    this.traceProducerExecution = traceProducerExecution;
    initBits &= ~INIT_BIT_TRACE_PRODUCER_EXECUTION;
  }

  
  public void addBlacklistedRequestHeaders(String element) {
    Objects.requireNonNull(element, "blacklistedRequestHeaders element");
    blacklistedRequestHeaders.add(element);
  }

  
  public final void addBlacklistedRequestHeaders(String... elements) {
    for (String e : elements) {
      addBlacklistedRequestHeaders(e);
    }
  }

  
  public void setBlacklistedRequestHeaders(List<String> elements) {
    blacklistedRequestHeaders = new ArrayList<>();
    addAllBlacklistedRequestHeaders(elements);
  }

  
  public void addAllBlacklistedRequestHeaders(Iterable<String> elements) {
    for (String e : elements) {
      addBlacklistedRequestHeaders(e);
    }
  }

  
  public void addBlacklistedResponseHeaders(String element) {
    Objects.requireNonNull(element, "blacklistedResponseHeaders element");
    blacklistedResponseHeaders.add(element);
  }

  
  public final void addBlacklistedResponseHeaders(String... elements) {
    for (String e : elements) {
      addBlacklistedResponseHeaders(e);
    }
  }

  
  public void setBlacklistedResponseHeaders(List<String> elements) {
    blacklistedResponseHeaders = new ArrayList<>();
    addAllBlacklistedResponseHeaders(elements);
  }

  
  public void addAllBlacklistedResponseHeaders(Iterable<String> elements) {
    for (String e : elements) {
      addBlacklistedResponseHeaders(e);
    }
  }

  
  public void setLogRequestContent(boolean logRequestContent) {
    this.logRequestContent = logRequestContent;
    initBits &= ~INIT_BIT_LOG_REQUEST_CONTENT;
  }

  
  public void setLogResponseContent(boolean logResponseContent) {
    this.logResponseContent = logResponseContent;
    initBits &= ~INIT_BIT_LOG_RESPONSE_CONTENT;
  }

  
  public void setLogAllServerRequests(boolean logAllServerRequests) {
    this.logAllServerRequests = logAllServerRequests;
    initBits &= ~INIT_BIT_LOG_ALL_SERVER_REQUESTS;
  }

  
  public void setLogAllClientRequests(boolean logAllClientRequests) {
    this.logAllClientRequests = logAllClientRequests;
    initBits &= ~INIT_BIT_LOG_ALL_CLIENT_REQUESTS;
  }

  
  public final boolean logProducerExecutionIsSet() {
    return (initBits & INIT_BIT_LOG_PRODUCER_EXECUTION) == 0;
  }

  
  public final boolean traceProducerExecutionIsSet() {
    return (initBits & INIT_BIT_TRACE_PRODUCER_EXECUTION) == 0;
  }

  
  public final boolean logRequestContentIsSet() {
    return (initBits & INIT_BIT_LOG_REQUEST_CONTENT) == 0;
  }

  
  public final boolean logResponseContentIsSet() {
    return (initBits & INIT_BIT_LOG_RESPONSE_CONTENT) == 0;
  }

  
  public final boolean logAllServerRequestsIsSet() {
    return (initBits & INIT_BIT_LOG_ALL_SERVER_REQUESTS) == 0;
  }

  
  public final boolean logAllClientRequestsIsSet() {
    return (initBits & INIT_BIT_LOG_ALL_CLIENT_REQUESTS) == 0;
  }

  
  public final void unsetLogProducerExecution() {
    initBits |= INIT_BIT_LOG_PRODUCER_EXECUTION;
    logProducerExecution = false;
  }

  
  public final void unsetTraceProducerExecution() {
    initBits |= INIT_BIT_TRACE_PRODUCER_EXECUTION;
    traceProducerExecution = false;
  }

  
  public final void unsetLogRequestContent() {
    initBits |= INIT_BIT_LOG_REQUEST_CONTENT;
    logRequestContent = false;
  }

  
  public final void unsetLogResponseContent() {
    initBits |= INIT_BIT_LOG_RESPONSE_CONTENT;
    logResponseContent = false;
  }

  
  public final void unsetLogAllServerRequests() {
    initBits |= INIT_BIT_LOG_ALL_SERVER_REQUESTS;
    logAllServerRequests = false;
  }

  
  public final void unsetLogAllClientRequests() {
    initBits |= INIT_BIT_LOG_ALL_CLIENT_REQUESTS;
    logAllClientRequests = false;
  }

  
  public final boolean initialized() {
    return initBits == 0;
  }

  private void checkRequiredAttributes() {
    if (!initialized()) {
      throw new IllegalStateException(formatRequiredAttributesMessage());
    }
  }

  private String formatRequiredAttributesMessage() {
    List<String> attributes = new ArrayList<>();
    if (!logProducerExecutionIsSet()) {
      attributes.add("logProducerExecution");
    }
    if (!traceProducerExecutionIsSet()) {
      attributes.add("traceProducerExecution");
    }
    if (!logRequestContentIsSet()) {
      attributes.add("logRequestContent");
    }
    if (!logResponseContentIsSet()) {
      attributes.add("logResponseContent");
    }
    if (!logAllServerRequestsIsSet()) {
      attributes.add("logAllServerRequests");
    }
    if (!logAllClientRequestsIsSet()) {
      attributes.add("logAllClientRequests");
    }
    return "LoggingConfig is not initialized, some of the required attributes are not set " + attributes;
  }

  
  public final ImmutableLoggingConfig toImmutable() {
    checkRequiredAttributes();
    return ImmutableLoggingConfig.copyOf(this);
  }

  
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    if (!(another instanceof ModifiableLoggingConfig)) return false;
    ModifiableLoggingConfig other = (ModifiableLoggingConfig) another;
    if (initialized() && other.initialized()) {
      return equalTo(other);
    }
    return false;
  }

  private boolean equalTo(ModifiableLoggingConfig another) {
    return logProducerExecution == another.logProducerExecution
        && traceProducerExecution == another.traceProducerExecution
        && blacklistedRequestHeaders.equals(another.blacklistedRequestHeaders)
        && blacklistedResponseHeaders.equals(another.blacklistedResponseHeaders)
        && logRequestContent == another.logRequestContent
        && logResponseContent == another.logResponseContent
        && logAllServerRequests == another.logAllServerRequests
        && logAllClientRequests == another.logAllClientRequests;
  }

  
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(logProducerExecution);
    h += (h << 5) + Booleans.hashCode(traceProducerExecution);
    h += (h << 5) + blacklistedRequestHeaders.hashCode();
    h += (h << 5) + blacklistedResponseHeaders.hashCode();
    h += (h << 5) + Booleans.hashCode(logRequestContent);
    h += (h << 5) + Booleans.hashCode(logResponseContent);
    h += (h << 5) + Booleans.hashCode(logAllServerRequests);
    h += (h << 5) + Booleans.hashCode(logAllClientRequests);
    return h;
  }

  
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ModifiableLoggingConfig")
        .add("logProducerExecution", logProducerExecutionIsSet() ? getLogProducerExecution() : "?")
        .add("traceProducerExecution", traceProducerExecutionIsSet() ? getTraceProducerExecution() : "?")
        .add("blacklistedRequestHeaders", getBlacklistedRequestHeaders())
        .add("blacklistedResponseHeaders", getBlacklistedResponseHeaders())
        .add("logRequestContent", logRequestContentIsSet() ? getLogRequestContent() : "?")
        .add("logResponseContent", logResponseContentIsSet() ? getLogResponseContent() : "?")
        .add("logAllServerRequests", logAllServerRequestsIsSet() ? getLogAllServerRequests() : "?")
        .add("logAllClientRequests", logAllClientRequestsIsSet() ? getLogAllClientRequests() : "?")
        .toString();
  }

}
