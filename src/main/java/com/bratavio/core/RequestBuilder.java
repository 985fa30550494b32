/*
 * Fluent builder: options and a value source are set through chained calls, then build returns an
 * ObservableRequestSource.
 */
package com.bratavio.core;

public interface RequestBuilder extends ComponentBuilder<ObservableRequestSource> {
  RequestBuilder withOptions(AdRequestParams options);

  RequestBuilder withTransform(ValueSource source);

  ObservableRequestSource build();
}
