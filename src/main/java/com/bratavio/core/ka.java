/*
 * Extends mp over pj3. Its factory method builds a new oj3 from the inherited ijijijljiijijliil
 * field on each call.
 */
package com.bratavio.core;

import java.util.List;

public class ka extends mp<pj3, pj3> {
    public ka(List<is1<pj3>> list) {
        super(list);
    }

    @Override
    public pp<pj3, pj3> jiijijliillliliil() {
        return new oj3(this.ijijijljiijijliil);
    }
}
