/*
 * Builds the component of one service under the singleton component. service() must receive a
 * non-null service before build(), and build() throws when none was given. A second call to
 * service() replaces the first service.
 */
package com.braverix.app;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/** Builds a service's component under the singleton component. */
public final class ServiceCBuilder implements ServiceComponentBuilder {
  public final DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonImpl;

  public Service service;

  public ServiceCBuilder(DaggerBraverixApplication_HiltComponents_SingletonC$SingletonCImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ServiceComponent build() {
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new DaggerBraverixApplication_HiltComponents_SingletonC$ServiceCImpl(singletonImpl, service, 0);
  }
}
