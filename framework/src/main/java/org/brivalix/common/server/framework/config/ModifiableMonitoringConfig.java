package org.brivalix.common.server.framework.config;

import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.common.primitives.Doubles;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "MonitoringConfig", generator = "Modifiables")
@NotThreadSafe
public class ModifiableMonitoringConfig implements MonitoringConfig {
  private static final long INIT_BIT_SERVER_NAME = 0x1L;
  private static final long INIT_BIT_TRACE_QUEUE_SIZE = 0x2L;
  private static final long INIT_BIT_STACKDRIVER_PROJECT_ID = 0x4L;
  private static final long INIT_BIT_REPORT_TRACES = 0x8L;
  private static final long INIT_BIT_TRACE_REPORT_INTERVAL = 0x10L;
  private static final long INIT_BIT_TRACE_SAMPLING_RATE = 0x20L;
  private long initBits = 0x3fL;

  private String serverName;
  private int traceQueueSize;
  private String stackdriverProjectId;
  private boolean reportTraces;
  private Duration traceReportInterval;
  private double traceSamplingRate;

  
  @Override
  public String getServerName() {
    if (!serverNameIsSet()) {
      checkRequiredAttributes();
    }
    return serverName;
  }

  
  @Override
  public int getTraceQueueSize() {
    if (!traceQueueSizeIsSet()) {
      checkRequiredAttributes();
    }
    return traceQueueSize;
  }

  
  @Override
  public String getStackdriverProjectId() {
    if (!stackdriverProjectIdIsSet()) {
      checkRequiredAttributes();
    }
    return stackdriverProjectId;
  }

  
  @Override
  public boolean isReportTraces() {
    if (!reportTracesIsSet()) {
      checkRequiredAttributes();
    }
    return reportTraces;
  }

  
  @Override
  public Duration getTraceReportInterval() {
    if (!traceReportIntervalIsSet()) {
      checkRequiredAttributes();
    }
    return traceReportInterval;
  }

  
  @Override
  public double getTraceSamplingRate() {
    if (!traceSamplingRateIsSet()) {
      checkRequiredAttributes();
    }
    return traceSamplingRate;
  }

  
  public void clear() {
    initBits = 0x3fL;
    serverName = null;
    traceQueueSize = 0;
    stackdriverProjectId = null;
    reportTraces = false;
    traceReportInterval = null;
    traceSamplingRate = 0.0d;
  }

  
  public ModifiableMonitoringConfig from(MonitoringConfig instance) {
    Objects.requireNonNull(instance, "instance");
    if (instance instanceof ModifiableMonitoringConfig) {
      from((ModifiableMonitoringConfig) instance);
      return this;
    }
    setServerName(instance.getServerName());
    setTraceQueueSize(instance.getTraceQueueSize());
    setStackdriverProjectId(instance.getStackdriverProjectId());
    setReportTraces(instance.isReportTraces());
    setTraceReportInterval(instance.getTraceReportInterval());
    setTraceSamplingRate(instance.getTraceSamplingRate());
    return this;
  }

  
  public ModifiableMonitoringConfig from(ModifiableMonitoringConfig instance) {
    Objects.requireNonNull(instance, "instance");
    if (instance.serverNameIsSet()) {
      setServerName(instance.getServerName());
    }
    if (instance.traceQueueSizeIsSet()) {
      setTraceQueueSize(instance.getTraceQueueSize());
    }
    if (instance.stackdriverProjectIdIsSet()) {
      setStackdriverProjectId(instance.getStackdriverProjectId());
    }
    if (instance.reportTracesIsSet()) {
      setReportTraces(instance.isReportTraces());
    }
    if (instance.traceReportIntervalIsSet()) {
      setTraceReportInterval(instance.getTraceReportInterval());
    }
    if (instance.traceSamplingRateIsSet()) {
      setTraceSamplingRate(instance.getTraceSamplingRate());
    }
    return this;
  }

  
  public void setServerName(String serverName) {
    this.serverName = Objects.requireNonNull(serverName, "serverName");
    initBits &= ~INIT_BIT_SERVER_NAME;
  }

  
  public void setTraceQueueSize(int traceQueueSize) {
    this.traceQueueSize = traceQueueSize;
    initBits &= ~INIT_BIT_TRACE_QUEUE_SIZE;
  }

  
  public void setStackdriverProjectId(String stackdriverProjectId) {
    this.stackdriverProjectId = Objects.requireNonNull(stackdriverProjectId, "stackdriverProjectId");
    initBits &= ~INIT_BIT_STACKDRIVER_PROJECT_ID;
  }

  
  public void setReportTraces(boolean reportTraces) {
    this.reportTraces = reportTraces;
    initBits &= ~INIT_BIT_REPORT_TRACES;
  }

  
  public void setTraceReportInterval(Duration traceReportInterval) {
    this.traceReportInterval = Objects.requireNonNull(traceReportInterval, "traceReportInterval");
    initBits &= ~INIT_BIT_TRACE_REPORT_INTERVAL;
  }

  
  public void setTraceSamplingRate(double traceSamplingRate) {
    this.traceSamplingRate = traceSamplingRate;
    initBits &= ~INIT_BIT_TRACE_SAMPLING_RATE;
  }

  
  public final boolean serverNameIsSet() {
    return (initBits & INIT_BIT_SERVER_NAME) == 0;
  }

  
  public final boolean traceQueueSizeIsSet() {
    return (initBits & INIT_BIT_TRACE_QUEUE_SIZE) == 0;
  }

  
  public final boolean stackdriverProjectIdIsSet() {
    return (initBits & INIT_BIT_STACKDRIVER_PROJECT_ID) == 0;
  }

  
  public final boolean reportTracesIsSet() {
    return (initBits & INIT_BIT_REPORT_TRACES) == 0;
  }

  
  public final boolean traceReportIntervalIsSet() {
    return (initBits & INIT_BIT_TRACE_REPORT_INTERVAL) == 0;
  }

  
  public final boolean traceSamplingRateIsSet() {
    return (initBits & INIT_BIT_TRACE_SAMPLING_RATE) == 0;
  }

  
  public final void unsetServerName() {
    initBits |= INIT_BIT_SERVER_NAME;
    serverName = null;
  }

  
  public final void unsetTraceQueueSize() {
    initBits |= INIT_BIT_TRACE_QUEUE_SIZE;
    traceQueueSize = 0;
  }

  
  public final void unsetStackdriverProjectId() {
    initBits |= INIT_BIT_STACKDRIVER_PROJECT_ID;
    stackdriverProjectId = null;
  }

  
  public final void unsetReportTraces() {
    initBits |= INIT_BIT_REPORT_TRACES;
    reportTraces = false;
  }

  
  public final void unsetTraceReportInterval() {
    initBits |= INIT_BIT_TRACE_REPORT_INTERVAL;
    traceReportInterval = null;
  }

  
  public final void unsetTraceSamplingRate() {
    initBits |= INIT_BIT_TRACE_SAMPLING_RATE;
    traceSamplingRate = 0.0d;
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
    if (!serverNameIsSet()) {
      attributes.add("serverName");
    }
    if (!traceQueueSizeIsSet()) {
      attributes.add("traceQueueSize");
    }
    if (!stackdriverProjectIdIsSet()) {
      attributes.add("stackdriverProjectId");
    }
    if (!reportTracesIsSet()) {
      attributes.add("reportTraces");
    }
    if (!traceReportIntervalIsSet()) {
      attributes.add("traceReportInterval");
    }
    if (!traceSamplingRateIsSet()) {
      attributes.add("traceSamplingRate");
    }
    return "MonitoringConfig is not initialized, some of the required attributes are not set " + attributes;
  }

  
  public final ImmutableMonitoringConfig toImmutable() {
    checkRequiredAttributes();
    return ImmutableMonitoringConfig.copyOf(this);
  }

  
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    if (!(another instanceof ModifiableMonitoringConfig)) return false;
    ModifiableMonitoringConfig other = (ModifiableMonitoringConfig) another;
    if (initialized() && other.initialized()) {
      return equalTo(other);
    }
    return false;
  }

  private boolean equalTo(ModifiableMonitoringConfig another) {
    return serverName.equals(another.serverName)
        && traceQueueSize == another.traceQueueSize
        && stackdriverProjectId.equals(another.stackdriverProjectId)
        && reportTraces == another.reportTraces
        && traceReportInterval.equals(another.traceReportInterval)
        && Double.doubleToLongBits(traceSamplingRate) == Double.doubleToLongBits(another.traceSamplingRate);
  }

  
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(serverName);
    h += (h << 5) + traceQueueSize;
    h += (h << 5) + Objects.hashCode(stackdriverProjectId);
    h += (h << 5) + Booleans.hashCode(reportTraces);
    h += (h << 5) + Objects.hashCode(traceReportInterval);
    h += (h << 5) + Doubles.hashCode(traceSamplingRate);
    return h;
  }

  
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ModifiableMonitoringConfig")
        .add("serverName", serverNameIsSet() ? getServerName() : "?")
        .add("traceQueueSize", traceQueueSizeIsSet() ? getTraceQueueSize() : "?")
        .add("stackdriverProjectId", stackdriverProjectIdIsSet() ? getStackdriverProjectId() : "?")
        .add("reportTraces", reportTracesIsSet() ? isReportTraces() : "?")
        .add("traceReportInterval", traceReportIntervalIsSet() ? getTraceReportInterval() : "?")
        .add("traceSamplingRate", traceSamplingRateIsSet() ? getTraceSamplingRate() : "?")
        .toString();
  }

}
