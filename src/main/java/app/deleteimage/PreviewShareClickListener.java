/*
 * Handles two clicks on PDFPreviewActivity by action code. Code 0 hides the tip layout and stores
 * pdfPreview as false in the app's private preferences. Any other code shares the file at
 * activity.fileUri with a message made of the app name and a store link; the message's multi-line
 * literal has its common indentation stripped line by line before being sent as EXTRA_TEXT.
 * Sharing needs activity.fileUri to be set first, or the click throws.
 */
package app.deleteimage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ironsource.sdk.mediation.R;
import com.risingapps.xpsviewerandconverter.activity.PDFPreviewActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PreviewShareClickListener implements View.OnClickListener {
    public final PDFPreviewActivity activity;
    public final int action;

    public PreviewShareClickListener(PDFPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PDFPreviewActivity activity = this.activity;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getBinding().tipLayout.setVisibility(View.GONE);
                activity.getPreviewContext().getSharedPreferences("com.risingapps.xpsviewerandconverter", Context.MODE_PRIVATE).edit()
                        .putBoolean("pdfPreview", false).apply();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The raw text splits into four lines: the app name, a whitespace-only line, the
                // indented link line, and a trailing whitespace-only line.
                String text = activity.getResources().getString(R.string.app_name) +
                        "\n                        \n                        Check out the App at: https://play.google.com/store/apps/details?id=" + activity.getPackageName() +
                        "\n                        ";

                // Inlined trimIndent(): split into lines, strip the common indent, drop blank first and last lines
                Intrinsics.checkNotNullParameter(text, "<this>");
                List lines = StringsKt.lines(text);

                // Only non-blank lines take part in finding the minimum indent, so whitespace-only
                // lines cannot drag it down to their own width.
                ArrayList nonBlankLines = new ArrayList<>();
                Iterator lineIterator = lines.iterator();
                while (lineIterator.hasNext()) {
                    Object line = lineIterator.next();
                    if (!StringsKt.isBlank((String) line)) {
                        nonBlankLines.add(line);
                    }
                }

                ArrayList indents = new ArrayList<>(nonBlankLines.size());
                // Counts the leading characters for which CharsKt.isWhitespace holds; a line where
                // it holds for every character counts its full length.
                for (String line : (ArrayList<String>) nonBlankLines) {
                    int length = line.length();
                    int indent = 0;
                    while (true) {
                        if (indent >= length) {
                            indent = -1;
                            break;
                        }
                        if (!CharsKt.isWhitespace(line.charAt(indent))) {
                            break;
                        }
                        indent++;
                    }
                    if (indent == -1) {
                        indent = line.length();
                    }
                    indents.add(Integer.valueOf(indent));
                }

                Iterator indentIterator = indents.iterator();
                Comparable minIndent;
                // minIndent stays null only when every line is blank, and that case falls back to
                // a common indent of 0.
                if (!indentIterator.hasNext()) {
                    minIndent = null;
                } else {
                    minIndent = (Comparable) indentIterator.next();
                    while (indentIterator.hasNext()) {
                        Comparable nextIndent = (Comparable) indentIterator.next();
                        if (minIndent.compareTo(nextIndent) > 0) {
                            minIndent = nextIndent;
                        }
                    }
                }
                Integer minIndentValue = (Integer) minIndent;
                int commonIndent;
                // In this message the app-name line starts at column 0 when the name begins with a
                // non-whitespace character. commonIndent is then 0, and the link line keeps its
                // leading spaces.
                if (minIndentValue != null) {
                    commonIndent = minIndentValue;
                } else {
                    commonIndent = 0;
                }

                // The capacity is simply the full text length, used as a size hint for the
                // builder.
                int capacity = lines.size() * 0 + text.length();
                int lastIndex = lines.size() - 1;
                ArrayList trimmedLines = new ArrayList<>();
                Iterator iterator = lines.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object o = iterator.next();
                    int nextIndex = index + 1;
                    // index only becomes negative after int overflow, which is reported as an
                    // ArithmeticException.
                    if (index < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    String line = (String) o;
                    String trimmed;
                    // Only the first and last lines are dropped, and only when blank; blank lines
                    // in between are kept. Here the trailing whitespace line is removed, while the
                    // inner whitespace-only line stays.
                    if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                        Intrinsics.checkNotNullParameter(line, "<this>");
                        if (commonIndent < 0) {
                            String message = "Requested character count " + commonIndent + " is less than zero.";
                            throw new IllegalArgumentException(message.toString());
                        }
                        // The drop count is the smaller of commonIndent and the line length, so a
                        // line shorter than the indent becomes empty instead of throwing.
                        int dropCount = line.length();
                        if (commonIndent <= dropCount) {
                            dropCount = commonIndent;
                        }
                        trimmed = line.substring(dropCount);
                        Intrinsics.checkNotNullExpressionValue(trimmed, "this as java.lang.String).substring(startIndex)");
                    } else {
                        trimmed = null;
                    }
                    if (trimmed != null) {
                        trimmedLines.add(trimmed);
                    }
                    index = nextIndex;
                }

                StringBuilder builder = new StringBuilder(capacity);
                builder.append((CharSequence) "");
                int count = 0;
                for (Object o : trimmedLines) {
                    // A newline goes only between lines, so the result has no trailing line break.
                    if (++count > 1) {
                        builder.append((CharSequence) "\n");
                    }
                    CharSequence sequence;
                    // Every element added above is a non-null String, so the CharSequence branch
                    // is the one that runs.
                    if (o == null ? true : o instanceof CharSequence) {
                        sequence = (CharSequence) o;
                    } else {
                        if (o instanceof Character) {
                            builder.append(((Character) o).charValue());
                            continue;
                        }
                        sequence = String.valueOf(o);
                    }
                    builder.append(sequence);
                }
                builder.append((CharSequence) "");
                String shareText = builder.toString();
                Intrinsics.checkNotNullExpressionValue(shareText, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");

                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                // As in the list screen, the wildcard type lets any app accepting application
                // content appear in the chooser.
                intent.setType("application/*");
                Uri uri = activity.fileUri;
                if (uri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // The chooser starts only after the stream has been attached. With no URI, the
                    // code throws instead of sending text alone.
                    activity.startActivity(Intent.createChooser(intent, "Send File:"));
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("uri");
                    throw null;
                }
            }
        }
    }
}
