// Stand-in for brigadier's ArgumentBuilder; the built tree is the builders themselves.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Has no build(), redirect or fork, unlike brigadier; parse below stands in for the dispatcher's
 * parsing of built nodes.
 */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;

    ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }

    // Stand-in parsing: matches the word at pos against the children (a matching literal wins over
    // arguments, as in brigadier), puts parsed arguments into args and returns the command reached. A child whose
    // requirement the source fails is not there for it.
    public Command<S> parse(String input, int pos, Map<String, Object> args, S source) throws CommandSyntaxException {
        CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command: " + input);
        if (pos >= input.length()) {
            if (command == null) throw error;
            return command;
        }
        int end = input.indexOf(' ', pos);
        if (end < 0) end = input.length();
        String word = input.substring(pos, end);
        List<ArgumentBuilder<S, ?>> allowed = children.stream().filter(c -> c.requirement.test(source)).toList();
        List<ArgumentBuilder<S, ?>> candidates = allowed.stream().filter(c -> c.type == null && c.name.equals(word)).toList();
        if (candidates.isEmpty()) candidates = allowed.stream().filter(c -> c.type != null).toList();
        // The first child that parses to the end wins, where brigadier parses every candidate and
        // picks the best result.
        for (ArgumentBuilder<S, ?> child : candidates) {
            try {
                Map<String, Object> next = new HashMap<>(args);
                if (child.type != null) next.put(child.name, child.type.parse(word));
                Command<S> found = child.parse(input, Math.min(end + 1, input.length()), next, source);
                args.putAll(next);
                return found;
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        throw error;
    }
}
