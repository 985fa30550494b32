/*
 * Empty generic builder base whose type parameters tie a message type and its builder type to each
 * other.
 */
package com.bratavio.core;

import com.google.android.gms.internal.play_billing.jjiillljjliiiiiji;

public abstract class AbstractMessageBuilder2<MessageType extends jjiillljjliiiiiji<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder2<MessageType, BuilderType>> implements LiteMessageBuilder {

}
