/*
 * Stand-in for the code-protection tool's marker annotation (outside code, not served): marks a
 * method and does nothing else.
 */
package com.bytedance;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface JProtect {
}
