/*
 * Turns a Response2 into a ResultHolder and records it on the owning Mapper.
 */
package com.bratavio.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class MappingFunction implements Function {

    final Mapper owner;

    MappingFunction(Mapper mapper) {
        this.owner = mapper;
    }

    @Override
    @NullableDecl
    public final Object apply(@NullableDecl Object obj) {
        Response2 response2 = (Response2) obj;
        Mapper mapper = this.owner;
        // Overwrites the mapper's cachedResult on every call, so it holds the latest result. Null
        // or non-Response2 input throws before anything is stored.
        mapper.cachedResult = new ResultHolder(response2, new ResponseBody(response2.token), null);
        return mapper.cachedResult;
    }
}
