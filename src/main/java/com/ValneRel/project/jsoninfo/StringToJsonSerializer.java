/*
 * Lets fastjson write a field that holds JSON text as a nested object rather than a quoted string.
 */
package com.ValneRel.project.jsoninfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

public class StringToJsonSerializer implements ObjectSerializer {
    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        // For example, the text {"a":1} is emitted as {"a":1} and not as "{\"a\":1}".
        serializer.write(JSON.parseObject(object.toString()));
    }
}
