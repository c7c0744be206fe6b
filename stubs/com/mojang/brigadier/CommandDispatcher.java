// Stand-in for brigadier's CommandDispatcher, written for ZenvaRa's build and tests.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public CommandNode<S> register(CommandNode<S> command) {
        root.then(command);
        return command;
    }

    public CommandNode<S> getRoot() {
        return root;
    }

    /**
     * Walks the tree token by token. A node whose requirement the source fails is invisible, as
     * an unknown command; a bad argument fails with its parser's error.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String token : input.trim().split("\\s+")) {
            CommandNode<S> next = null;
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) {
                    continue;
                }
                if (child.getType() != null) {
                    arguments.put(child.getName(), child.getType().parse(token));
                    next = child;
                } else if (child.getName().equals(token)) {
                    next = child;
                }
                if (next != null) {
                    break;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException(node == root ? "Unknown or incomplete command" : "Incorrect argument for command");
            }
            node = next;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
