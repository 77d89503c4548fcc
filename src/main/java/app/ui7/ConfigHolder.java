/*
 * Builds a configured result in create(). It makes a ServiceLocator, picks the JSON factory type
 * from a feature flag, and gives the locator a ConfigProvider over a fresh holder that carries
 * this holder's config.
 */
package app.ui7;

import app.ticket6.ServiceLocator;
import yk.FeatureFlags;

public final class ConfigHolder implements ConfigSupplier {
    public CompanyInfo config;

    @Override
    public androidx.appcompat.widget.a0_2 create() {
        JsonFactory type;
        ServiceLocator serviceLocator = new ServiceLocator(17, false);
        if (FeatureFlags.isEnabled()) {
            type = JsonFactory.TYPE_THICK;
        } else {
            type = JsonFactory.TYPE_THIN;
        }
        CompanyInfo companyInfo = this.config;
        serviceLocator.type = type;
        // The new holder receives the config reference as it is now, so reassigning this.config
        // after create() does not reach a provider that was already built.
        ConfigHolder configHolder = new ConfigHolder();
        configHolder.config = companyInfo;
        serviceLocator.provider = new ConfigProvider(configHolder);
        return new androidx.appcompat.widget.a0_2(serviceLocator, 0);
    }
}
