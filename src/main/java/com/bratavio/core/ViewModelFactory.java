/*
 * Builds a new SecurityCoordinator from four providers each time get is called.
 */
package com.bratavio.core;

public final class ViewModelFactory implements ValueSource2 {
    private final Provider4<MobileAdsCore> firstProvider;
    private final Provider4<FragmentHelper> secondProvider;
    private final Provider4<ContainerHolder> thirdProvider;
    private final Provider4<ValueSource> fourthProvider;

    public ViewModelFactory(Provider4<MobileAdsCore> provider4, Provider4<FragmentHelper> provider42, Provider4<ContainerHolder> provider43, Provider4<ValueSource> provider44) {
        this.firstProvider = provider4;
        this.secondProvider = provider42;
        this.thirdProvider = provider43;
        this.fourthProvider = provider44;
    }

    @Override
    public final Object get() {
        // Only the first provider is read through get. The other three are cast to concrete
        // provider types and read through their own accessors, so a provider of any other class
        // fails here with ClassCastException.
        return new SecurityCoordinator(this.firstProvider.get(), ((ViewStateFactory) this.secondProvider).getFragmentHelper(), ((ResultHolder3) this.thirdProvider).getValue(), ((ValueHolder3) this.fourthProvider).getSource());
    }
}
