// A heading of an entry folds and unfolds the part below it.
$(function () {
    $(".entry_content h2").click(function () {
        $(this).next().toggle();
    });
});
