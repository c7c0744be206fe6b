// Stand-in for brigadier's ArgumentType (one whitespace-free token), written for ZenvaRa's build and tests.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String token) throws CommandSyntaxException;
}
