// Stand-in for RongCloud IMLib (io.rong.imlib.MessageTag), which no registry here serves: marks a
// MessageContent class with its object name and how it is stored. The flag decides what the client
// does with a received message: STATUS and NONE are not stored, ISPERSISTED is stored, ISCOUNTED is
// stored and counted as unread.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 3;
    int STATUS = 16;

    String value();

    int flag() default NONE;
}
