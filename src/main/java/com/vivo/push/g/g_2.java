/*
 * Handles an f$t delete result for tags and aliases. Entries from command.e and command.f are
 * sorted by their "ali/" or "tag/" prefix into four lists with the prefix removed, and entries
 * with neither prefix are dropped. A tag section and an alias section each run when their lists
 * are non-empty. One command can therefore report through j.b().g twice and post both onDelTags
 * and onDelAlias through l.c.
 */
package com.vivo.push.g;

import com.vivo.push.f$t;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class g_2 extends o {
    public g_2(com.vivo.push.m message) {
        super(message);
    }

    @Override
    protected final void a(com.vivo.push.m message) {
        f$t command = (f$t) message;
        List<String> tags = command.e;
        List<String> alias = command.f;
        List<String> tagNames = new ArrayList();
        List<String> aliasNames = new ArrayList();
        List<String> otherTagNames = new ArrayList();
        List<String> otherAliasNames = new ArrayList();
        int code = command.d;
        String requestId = command.c;
        Iterator<String> iterator;
        // entries carry an "ali/" prefix for aliases and a "tag/" prefix for tags
        if (tags != null) {
            iterator = tags.iterator();

            while (iterator.hasNext()) {
                String entry = iterator.next();
                if (entry.startsWith("ali/")) {
                    // replace removes every "ali/" in the entry, so "ali/home" becomes "home".
                    aliasNames.add(entry.replace("ali/", ""));
                } else if (entry.startsWith("tag/")) {
                    tagNames.add(entry.replace("tag/", ""));
                }
            }
        }

        if (alias != null) {
            iterator = alias.iterator();

            while (iterator.hasNext()) {
                String entry = iterator.next();
                if (entry.startsWith("ali/")) {
                    otherAliasNames.add(entry.replace("ali/", ""));
                } else if (entry.startsWith("tag/")) {
                    otherTagNames.add(entry.replace("tag/", ""));
                }
            }
        }

        int resultCode;
        if (tagNames.size() > 0 || otherTagNames.size() > 0) {
            if (tagNames.size() > 0) {
                com.vivo.push.j.b().o(tagNames);
            }

            com.vivo.push.j client = com.vivo.push.j.b();
            // Any tag from command.f turns the reported code into 10000, so a single such tag with
            // command.d of 0 reports 10000, while onDelTags still receives the unchanged
            // command.d.
            resultCode = otherTagNames.size() > 0 ? 10000 : code;
            client.g(command.c, resultCode);
            com.vivo.push.l.c(new Runnable() {
                @Override
                public final void run() {
                    g_2.this.d.onDelTags(g_2.this.a, code, tagNames, otherTagNames, requestId);
                }
            });
        }

        if (aliasNames.size() > 0 || otherAliasNames.size() > 0) {
            if (aliasNames.size() > 0) {
                com.vivo.push.j client = com.vivo.push.j.b();
                // r() runs only when client.i is among the deleted alias names taken from
                // command.e.
                if (aliasNames.contains(client.i)) {
                    client.r();
                }
            }

            // Unlike the tag section, the alias section always reports command.d unchanged.
            com.vivo.push.j.b().g(command.c, code);
            com.vivo.push.l.c(new Runnable() {

                @Override
                public final void run() {
                    g_2.this.d.onDelAlias(g_2.this.a, code, aliasNames, otherAliasNames, requestId);
                }
            });
        }

    }
}
