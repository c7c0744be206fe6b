// Stand-in for brigadier's CommandSyntaxException, written for ZenvaRa's build and tests.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
