/*
 * Mutable pair of two values of one type, filled through set, with equals and hashCode based on
 * the values.
 */
package com.bratavio.mdrs;

public class Pair2<T>{
    public void set(T a, T b){
        this.first = a;
        this.second = b;
    }

    T first;
    T second;

    // Only a Pair2 holding equal values counts as equal.
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair2)){
            return false;
        }
        Pair2 p2=(Pair2)o;
        return objectsEqual(p2.first,first)&&objectsEqual(p2.second,second);
    }
    private static boolean objectsEqual(Object a,Object b){
        // Null-safe: two nulls match, and a null never matches a non-null value.
        return a==b || (a!=null && a.equals(b));
    }
    public int hashCode(){
        // XOR of the two hashes, so swapped pairs get the same result: hashes 5 and 3 give 6 in
        // either order, and an unset pair gives 0.
        return (first==null?0:first.hashCode()) ^ (second==null?0:second.hashCode());
    }
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
