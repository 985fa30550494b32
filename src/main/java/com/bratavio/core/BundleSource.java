/*
 * Fixes BundleContributor's type parameter to Bundle and adds no members.
 */
package com.bratavio.core;

import android.os.Bundle;

public interface BundleSource extends BundleContributor<Bundle> {}
