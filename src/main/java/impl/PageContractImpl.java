/*
 * Holds a factory, a service and a retry limit for a contract implementation. The constructors
 * chain: the service-only form sets maxRetries to 1, and the two-argument form supplies
 * Factories.DEFAULT as the factory.
 */
package impl;

import factory.Factories;
import factory.Factory;
import service.Service;

public final class PageContractImpl implements Contract {

    private final Factory factory;

    private final Service service;

    private final int maxRetries;

    public PageContractImpl(Service service) {
        this(service, 1);
    }

    public PageContractImpl(Service service, int maxRetries) {
        this(Factories.DEFAULT, service, maxRetries);
    }

    public PageContractImpl(Factory factory,
                     Service service,
                     int maxRetries) {
        this.factory = factory;
        this.service = service;
        this.maxRetries = maxRetries;
    }

}
