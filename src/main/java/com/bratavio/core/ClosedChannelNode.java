/*
 * Node that stands for a closed channel in the channel's queue protocol and answers both the send
 * side and the receive side. It returns itself as node and as result, returns the shared resume
 * token from tryResumeSend and prepareResume, and its completion and resume callbacks do nothing.
 * It keeps the close cause, which the two exception getters hand back when present.
 */
package com.bratavio.core;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.channels.ClosedSendChannelException;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class ClosedChannelNode<E> extends ReceiveOperation implements NodeQueue<E> {

    /**
     * May be null; getReceiveException and getSendException then build a default closed-channel
     * exception instead.
     */
    public final Throwable cause;

    public ClosedChannelNode(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public void completeResume() {
    }

    @Override
    public ClosedChannelNode<E> getNode() {
        return this;
    }

    @Override
    public void completeResumeWith(ClosedChannelNode<?> closed) {
    }

    @Override
    public void resumeSend(E value) {
    }

    @Override
    public ClosedChannelNode<E> getResult() {
        return this;
    }

    public final Throwable getReceiveException() {
        // With no cause, a fresh exception is built on every call rather than one shared instance.
        return cause != null ? cause : new ClosedReceiveChannelException("Channel was closed");
    }

    @Override
    public TaggedValue2 tryResumeSend(E value, LockFreeLinkedListNode.PrepareOp prepareOp) {
        return ChannelSymbols.RESUME_TOKEN;
    }

    @Override
    public TaggedValue2 prepareResume(LockFreeLinkedListNode.PrepareOp prepareOp) {
        return ChannelSymbols.RESUME_TOKEN;
    }

    public final Throwable getSendException() {
        return cause != null ? cause : new ClosedSendChannelException("Channel was closed");
    }

    @Override
    public String toString() {
        return "Closed@" + ObjectStringsKt.identityHexString(this) + '[' + cause + ']';
    }
}
