/*
 * Wraps an options configuration and builds one from mutable options. createFrom starts an empty
 * builder and visits the given options with a SessionSurfaceMapper over the builder and those
 * options. build turns the builder's collected options into immutable options.
 */
package app.camera;

import cameraconfig.ConfigSource;
import cameraconfig.ImmutableOptions;
import cameraconfig.MutableOptions;
import cameraconfig.OptionsConfig;
import cameraconfig.WritableConfig;

import cameracore.ConfigBuilder;

public class CaptureConfigHolder implements ConfigSource {

    public final OptionsConfig config;

    public CaptureConfigHolder(OptionsConfig updatedConfig) {
      config = updatedConfig;
    }

    @Override
    public final OptionsConfig getConfig() {
      return config;
    }

    public static final class Builder implements ConfigBuilder<CaptureConfigHolder> {

      /**
       * Collects options until build is called; each build takes their content at that moment.
       */
      public final MutableOptions optionsBuilder;

      public Builder() {
        optionsBuilder = MutableOptions.create();
      }

      /**
       * Creates a {@link Builder} and visits {@code options} with it.
       */
      public static Builder createFrom(OptionsConfig options) {
        Builder builder = new Builder();
        options.visitOptions(new SessionSurfaceMapper(builder, options));
        return builder;
      }

      @Override
      public final WritableConfig getMutableConfig() {
        throw null;
      }

      /**
       * Builds the configuration from the collected options.
       */
      public final CaptureConfigHolder build() {
        return new CaptureConfigHolder(ImmutableOptions.from(optionsBuilder));
      }
    }
}
