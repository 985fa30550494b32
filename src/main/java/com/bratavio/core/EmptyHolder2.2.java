package com.bratavio.core;

/**
 * Declares no members, so it can only be used as a type.
 */
class EmptyHolder2
{
}
