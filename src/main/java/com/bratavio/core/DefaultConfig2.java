/*
 * Package-private subclass of LegacyBase that adds nothing, so it inherits all of its behaviour.
 */
package com.bratavio.core;

class DefaultConfig2 extends LegacyBase {
}
