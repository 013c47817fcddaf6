// Stand-in for brigadier's CommandSyntaxException (unknown or incomplete command, bad argument).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
