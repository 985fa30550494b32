/*
 * Hands out reflection objects and readable names for Kotlin function objects. Function and
 * property references are returned unchanged, while class and package reflections are wrapped in
 * new objects. Lambdas are named through the same interface-based rendering as other functions,
 * and every method is open so a subclass can replace it.
 */
package com.bratavio.core

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference2

open class ReflectionFactory {
    companion object {
        private const val KOTLIN_JVM_FUNCTIONS = "kotlin.jvm.functions."
    }

    open fun renderFunctionToString(function: FunctionObject): String {
        // Takes the first generic interface the function's class implements, for example
        // kotlin.jvm.functions.Function1 with its type arguments; a class with no interfaces makes
        // this index throw.
        val interfaceType = function.javaClass.genericInterfaces[0].toString()
        var name = interfaceType
        if (interfaceType.startsWith(KOTLIN_JVM_FUNCTIONS)) {
            // strip the "kotlin.jvm.functions." prefix
            name = interfaceType.substring(21)
        }
        // A Function1 interface renders as "Function1" plus its type arguments, and any interface
        // outside the prefix is returned in full.
        return name
    }

    open fun property2(reference: PropertyReference2): ReflectedProperty2 {
        return reference
    }

    open fun createPackageReflection(jClass: Class<*>, name: String): ReflectedContainer {
        return PackageReflection(jClass, name)
    }

    open fun function(reference: FunctionReference): ReflectedFunction {
        return reference
    }

    open fun createClassReflection(jClass: Class<*>): ReflectedClass {
        return ClassReflection(jClass)
    }

    open fun property0(reference: PropertyReference0): ReflectedProperty0 {
        return reference
    }

    open fun renderLambdaToString(lambda: Lambda<*>): String {
        // Lambdas need no handling of their own, since the interface-based rendering already
        // covers them.
        return renderFunctionToString(lambda)
    }
}
